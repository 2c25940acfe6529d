// Stand-in for the range date picker (com.savvi.rangedatepicker): a list of months; tapping two days selects them and the days between.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows each month from minDate up to maxDate as a list row of day cells; tapping days builds a
 * selection that the listener hears about day by day.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        RANGE
    }

    public interface OnDateSelectedListener {
        /** A day was selected. */
        void a(Date date);

        /** A day was unselected. */
        void b(Date date);
    }

    private final List<Calendar> months = new ArrayList<>();
    private final List<Integer> deactivatedDays = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    private Calendar minDate;
    private Calendar maxDate;
    private Locale locale = Locale.getDefault();
    private SelectionMode selectionMode = SelectionMode.RANGE;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the days of the week (Calendar.SUNDAY..SATURDAY) that can't be picked. */
    public void a(List<Integer> deactivatedDaysOfWeek) {
        deactivatedDays.clear();
        deactivatedDays.addAll(deactivatedDaysOfWeek);
    }

    /** Shows the months from minDate up to, not including, maxDate. */
    public FluentInitializer a(Date minDate, Date maxDate, Locale locale) {
        // The library throws IllegalArgumentException when minDate is not before maxDate; no such
        // check is made here, so those dates are taken without error.
        this.locale = locale;
        this.minDate = dayOf(minDate);
        this.maxDate = dayOf(maxDate);
        selectedDates.clear();
        months.clear();
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(new MonthAdapter());
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public List<Date> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public class FluentInitializer {

        public FluentInitializer a(SelectionMode mode) {
            // The mode is stored but never read, so selection always works as a range; the library
            // also offers single and multiple modes, which this enum lacks.
            selectionMode = mode;
            return this;
        }

        /** Sets the days of the week that can't be picked. */
        public FluentInitializer a(List<Integer> deactivatedDaysOfWeek) {
            CalendarPickerView.this.a(deactivatedDaysOfWeek);
            return this;
        }
    }

    private static Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private boolean selectable(Calendar day) {
        return !day.before(minDate) && day.before(maxDate) && !deactivatedDays.contains(day.get(Calendar.DAY_OF_WEEK));
    }

    /** First tap selects a day; a later day then closes the range; any other tap starts anew. */
    private void onDayClicked(Calendar day) {
        Date date = day.getTime();
        if (selectedDates.size() == 1 && selectedDates.get(0).equals(date)) {
            selectedDates.clear();
            listener(false, date);
        } else if (selectedDates.size() == 1 && date.after(selectedDates.get(0))) {
            Calendar next = dayOf(selectedDates.get(0));
            next.add(Calendar.DAY_OF_MONTH, 1);
            for (; !next.after(day); next.add(Calendar.DAY_OF_MONTH, 1)) {
                selectedDates.add(next.getTime());
            }
            listener(true, date);
        } else {
            for (Date old : new ArrayList<>(selectedDates)) {
                selectedDates.remove(old);
                listener(false, old);
            }
            selectedDates.add(date);
            listener(true, date);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private void listener(boolean selected, Date date) {
        if (listener != null) {
            if (selected) {
                listener.a(date);
            } else {
                listener.b(date);
            }
        }
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            Calendar month = months.get(position);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 12);
            title.setText(new SimpleDateFormat("MMMM yyyy", locale).format(month.getTime()));
            monthView.addView(title);
            Calendar day = (Calendar) month.clone();
            day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7);
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH) || day.before(month)) {
                LinearLayout week = new LinearLayout(context);
                for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, 16, 0, 16);
                    if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                        final Calendar cellDay = (Calendar) day.clone();
                        boolean selectable = selectable(cellDay);
                        cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                        cell.setTextColor(selectable ? Color.BLACK : Color.LTGRAY);
                        if (selectedDates.contains(cellDay.getTime())) {
                            cell.setBackgroundColor(0xFF87CEFA);
                        }
                        if (selectable) {
                            cell.setOnClickListener(v -> onDayClicked(cellDay));
                        }
                    }
                    week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                monthView.addView(week);
            }
            return monthView;
        }
    }
}
