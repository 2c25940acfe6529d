/*
 * Shows a bottom-anchored dialog with year, month and day wheels and reports the confirmed date to
 * an OnDateListener. The constructor records today's date and fills the wheel lists through
 * initData. show() inflates a fresh view and Dialog and initView wires the wheels. Year and month
 * selections rebuild the day list with getDay and reset the day wheel. The day listener and the OK
 * handler pull dates before today back to today while isSelectBefore is true. yIndex, mIndex and
 * dIndex are the shared state that OK turns into the reported date.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.wheelview.WheelView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe: 日期选择弹窗
 * <p>
 */

public class DateSelectorDialog implements View.OnClickListener {

    private String TAG = DateSelectorDialog.class.getSimpleName();

    private Context mContext;
    /**
     * nowYear and nowMonth are the year and month currently on the wheels, which getDay uses to
     * size the day list.
     */
    private int nowYear, nowMonth, nowDay;              //滚轮显示的当前时间
    private boolean flag;
    private Dialog dialog;
    private ViewGroup rootView;
    /**
     * YY is the first year offered and MM the month preselected at start. DD is the preferred day
     * that getDay tries to keep selected when the day list is rebuilt; the day listener updates
     * it.
     */
    private int YY, MM, DD;
    /**
     * yIndex starts at 0, matching the year wheel's initial position on YY.
     */
    private int mIndex, yIndex, dIndex;                         //滚轮选择的时间对应的index
    private List<String> years = new ArrayList<String>();
    private List<String> months = new ArrayList<String>();
    private List<String> days = new ArrayList<String>();
    private List<Integer> ys = new ArrayList<>();
    private List<Integer> ms = new ArrayList<>();
    private List<Integer> ds = new ArrayList<>();
    /**
     * Defaults to true, so unless setSelectBefore(false) is called before confirming, earlier
     * dates are replaced by today.
     */
    private boolean isSelectBefore = true;//是否限制选择当天之前的日期

    public OnDateListener onDateListener;        // 回调监听 年月日

    public DateSelectorDialog(Context context, OnDateListener callBack) {
        this.mContext = context;

        this.onDateListener = callBack;
        Calendar calendar = Calendar.getInstance();
        YY = calendar.get(Calendar.YEAR);
        MM = calendar.get(Calendar.MONTH) + 1;
        DD = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtils.show(TAG, "YY=" + YY + "  MM= " + MM + "  DD= " + DD);
        initData();
    }

    /**
     * 设置是否限制选择当前时间之前的日期
     */
    public DateSelectorDialog setSelectBefore(boolean selectBefore) {
        isSelectBefore = selectBefore;
        return this;
    }

    /**
     * 是否已经显示
     */
    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }


    public void initData() {
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.HOUR_OF_DAY);

        //获取年份列表
        for (int i = YY; i <= 2100; i++) {
            // Years run from the current year through 2100 inclusive; the lists are appended to
            // without being cleared first.
            years.add(i + "");
            ys.add(i);
        }
        //获取月份列表
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
            ms.add(i);
            // mIndex is the 0-based position of the current month, e.g. month 5 gives index 4.
            if (MM == i) {
                mIndex = i - 1;
            }
        }
        getDay(nowYear, nowMonth);
    }

    /**
     * 根据当前年月获取天数
     *
     * @param year  年
     * @param month 月
     */
    private void getDay(int year, int month) {
        switch (month) {
            case 2:
                days.clear();
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; year
                // 2000 gives 29 days and year 1900 gives 28.
                boolean leap = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0));//瑞年
                if (leap) {
                    for (int j = 1; j <= 29; j++) {
                        days.add(j + "");
                        ds.add(j);
                        // dIndex moves to DD's position only when DD exists in this month;
                        // otherwise it keeps its previous value for the clamp below.
                        if (j == DD) {
                            dIndex = j - 1;
                        }
                    }
                } else {
                    for (int j = 1; j <= 28; j++) {
                        days.add(j + "");
                        ds.add(j);
                        if (j == DD) {
                            dIndex = j - 1;
                        }
                    }
                }
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days.clear();
                for (int j = 1; j <= 31; j++) {
                    days.add(j + "");
                    ds.add(j);
                    if (j == DD) {
                        dIndex = j - 1;
                    }
                }

                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days.clear();
                for (int j = 1; j <= 30; j++) {
                    days.add(j + "");
                    ds.add(j);
                    if (j == DD) {
                        dIndex = j - 1;
                    }
                }
                break;

        }
        // Keeps the day index inside the new list: with DD = 31 and a switch from a 31-day month
        // to April, dIndex stays 30 and is cut to 29, selecting day 30.
        if (dIndex >= days.size()) {
            dIndex = days.size() - 1;
        }
    }

    /**
     * 显示窗口
     */
    public void show() {
        if (mContext == null) {
            return;
        }
        // A new view and Dialog are created on every call, so wheel positions start again from the
        // stored indices.
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_timeselector,
                null);
        initView(rootView);

        dialog = new Dialog(mContext, R.style.mydialogbottom);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Bottom gravity and full screen width are written into the window's layout attributes.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);
    }

    public void initView(View view) {
        final WheelView wheelViewYear = (WheelView) view.findViewById(R.id.year);
        final WheelView wheelViewMonth = (WheelView) view.findViewById(R.id.month);
        final WheelView wheelViewDay = (WheelView) view.findViewById(R.id.day);

        // The year wheel always opens on index 0 (YY), while the month and day wheels reopen at
        // mIndex and dIndex.
        wheelViewYear.setItems(years, 0);
        wheelViewMonth.setItems(months, mIndex);
        wheelViewDay.setItems(days, dIndex);

        wheelViewYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index, String item) {
                yIndex = index;
                nowYear = Integer.valueOf(item);
                // A year change can alter February's length, so the day list is rebuilt and the
                // day wheel is reset to the clamped dIndex.
                getDay(nowYear, nowMonth);
                wheelViewDay.setItems(days, dIndex);
            }
        });
        wheelViewMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index, String item) {
                mIndex = index;
                nowMonth = Integer.valueOf(item);
                // A month change rebuilds the day list for the new length, keeping DD selected
                // where that day exists.
                getDay(nowYear, nowMonth);
                wheelViewDay.setItems(days, dIndex);
            }
        });

        wheelViewDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index, String item) {
                if (isSelectBefore) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    //当前年月内选了今天之前的日期时，回到今天
                    if (ys.get(yIndex) == year && month == mIndex + 1) {
                        // For example, if today is day 15 and the user picks day 10, DD becomes
                        // 15, dIndex becomes 14 and the day wheel is redrawn there.
                        if (Integer.valueOf(item) < day) {
                            DD = day;
                            dIndex = day - 1;
                            wheelViewDay.setItems(days, dIndex);
                        } else {
                            DD = Integer.valueOf(item);
                            dIndex = index;
                        }

                    } else {
                        DD = Integer.valueOf(item);
                        dIndex = index;
                    }
                } else {
                    DD = Integer.valueOf(item);
                    dIndex = index;
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_ok)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_cancle)).setOnClickListener(this);
    }

    /**
     * 关闭窗口
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 点击事件监听
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            // Cancel closes the dialog without calling the listener, as do touching outside and
            // pressing back.
            dismiss();
        } else if (id == R.id.tv_ok) {
            // With no listener set, OK does nothing and the dialog stays open.
            if (onDateListener != null) {
                // Month and day are the 0-based indices plus one, e.g. mIndex 4 and dIndex 9 give
                // month 5, day 10.
                int year = ys.get(yIndex);
                int month = mIndex + 1;
                int day = dIndex + 1;
                if (isSelectBefore) {
                    Calendar calendar = Calendar.getInstance();
                    int curYear = calendar.get(Calendar.YEAR);
                    int curMonth = calendar.get(Calendar.MONTH) + 1;
                    int curDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // The whole date is checked again because the year or month wheel may have
                    // moved after the day was chosen; any date before today becomes today.
                    if (year < curYear || (year == curYear && (month < curMonth || (month == curMonth && day < curDay)))) {
                        year = curYear;
                        month = curMonth;
                        day = curDay;
                    }
                }
                onDateListener.getDate(year, month, day);
                dismiss();
            }
        }
    }

    /**
     * 日期选择 回调监听
     */
    public interface OnDateListener {
        /**
         * 获取日期
         *
         * @param year      年
         * @param monthOfYear 月
         * @param dayOfMonth  日
         */
        public void getDate(int year, int monthOfYear, int dayOfMonth);
    }
}
