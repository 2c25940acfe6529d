/*
 * Lets the user pick a date range on a calendar and returns its two ends to the caller as text.
 * The calendar runs from now to two years ahead in range mode, with a US or Chinese locale taken
 * from the saved language. The toolbar icon, the confirm button and the system back key all go
 * through confirmSelection, which always finishes the screen and sets RESULT_OK only when at least
 * two dates are selected.
 */
package pay.guide.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pay.guide.abs.activities.AbsDateChooseActivity;
import pay.guide.abs.activities.ExtraKeys;

public class DateChooseActivity extends AbsDateChooseActivity {

    CalendarPickerView calendarView;

    /**
     * Formats both returned dates as a four-digit year, month and day joined by hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    public void initView() {

        //初始化标题及导航
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackNavigate(view));

        viewHolderBuilder.setVisible(R.id.tv_next, true);
        viewHolderBuilder.setText(R.id.tv_next, R.string.confirm);

        viewHolderBuilder.setOnClickListener(R.id.tv_next, view -> {
            onConfirmClick(view);
        });

        //日历控件设置
        final Calendar nextYear = Calendar.getInstance();
        // Upper bound of the selectable range: two years after the current moment.
        nextYear.add(Calendar.YEAR, 2);

        final Calendar lastYear = Calendar.getInstance();
        // Adding zero months leaves this at the current moment, so it serves as the lower bound of
        // the range.
        lastYear.add(Calendar.MONTH, 0);


        calendarView = (CalendarPickerView) viewHolderBuilder.getView(R.id.calendar_view);

        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);

        calendarView.a(arrayList);

        String lang = SPUtils.getLang();
        Locale pickerLocal = Locale.US;
        // Only the exact value "en" gets the US locale; any other value, including null, selects
        // the Chinese locale.
        if ("en".equals(lang)) {
            pickerLocal = Locale.US;
        } else {
            pickerLocal = Locale.CHINA;
        }

        calendarView.a(lastYear.getTime(), nextYear.getTime(), pickerLocal)
                .a(CalendarPickerView.SelectionMode.RANGE)
                .a(arrayList);


        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void a(Date date) {

            }

            @Override
            public void b(Date date) {

            }
        });

    }

    /**
     * 向后导航按钮的处理
     */
    private void onBackNavigate(View view) {
        confirmSelection();
    }

    /**
     * 确定按钮点击事件处理
     */
    private void onConfirmClick(View view) {
        confirmSelection();
    }


    @Override
    public void onBackPressed() {
        //退出前回传已选的日期区间
        confirmSelection();
        super.onBackPressed();
    }

    /**
     * 确认选择,返回已选的日期区间.
     */
    public void confirmSelection() {
        returnSelectedRange();
    }

    @Override
    public void initListener() {

    }

    /**
     * 返回选中的日期区间
     */
    public void returnSelectedRange() {
        List<Date> selectedDates = calendarView.getSelectedDates();

        // At least two selected dates are needed; the first entry is sent as the start and the
        // last as the end, e.g. with five dates selected, index 0 and index 4. With one or no date
        // the screen closes without a result.
        if (ListUtils.isNotEmpty(selectedDates) && selectedDates.size() >= 2) {
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.START_DATE, dateFormat.format(selectedDates.get(0)));
            intent.putExtra(ExtraKeys.END_DATE, dateFormat.format(selectedDates.get(selectedDates.size() - 1)));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }
}
