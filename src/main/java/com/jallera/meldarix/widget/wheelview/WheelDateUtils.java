/*
 * Date helpers and label builders for choosing a date, an hour and a minute inside a DateRange.
 * The earliest moment that can be chosen is the range start plus ten minutes, rounded up to a
 * multiple of ten. getDateList gives the date labels. getHourItems and getMinuteItems use the
 * positions of the date and hour wheels to decide whether a list begins at that earliest moment,
 * ends at the range end, or covers the whole day or hour. Each parse method prints the
 * ParseException and returns null for text that does not match, and each call builds its own
 * SimpleDateFormat in the default locale and time zone.
 */
package com.jallera.meldarix.widget.wheelview;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 未来时间段选择器类专用Utils
 */
public class WheelDateUtils {

    /**
     * 解析日期（yyyy-MM-dd）
     *
     * @param day 日期
     *
     * @return
     */
    public static final Date parseDate(String day) {
        // Returns null if day does not match yyyy-MM-dd; a result that does parse is at midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化时间
     *
     * @param date 时间
     *
     * @return
     */

    public static final String formatTime(Date date) {
        // HH gives a 24-hour clock, for example 14:05.
        SimpleDateFormat format =  new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 解析时间（H点m分）
     *
     * @param time
     *
     * @return
     */
    public static final Date parseTime(String time) {
        // The pattern has the same hour and minute suffixes as the labels built below, so an hour
        // label followed by a minute label parses here.
        SimpleDateFormat  format =  new SimpleDateFormat("H点m分");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化日期为（yyyy-MM-dd）
     *
     * @param date 日期
     *
     * @return
     */
    public static final String formatDate(Date date) {
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 解析日期
     *
     * @param dateTime 日期
     *
     * @return
     */
    public static final Date parseDateTime(String dateTime) {
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化时间
     *
     * @param date 时间
     *
     * @return
     */
    public static final String formatDateTime(Date date) {
        SimpleDateFormat  format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 组合日期、时间
     * @param day
     * @param selectedTime
     * @return
     */
    public static final Date combineDateAndTime(String day,String selectedTime){
        // Starts from now. The three day labels keep today or add one or two days to the current
        // calendar, which keeps its current seconds and milliseconds; any other day is parsed as
        // yyyy-MM-dd and starts at midnight.
        Date result = new Date();
        Calendar resultCalendar = Calendar.getInstance();
        if("今天".equals(day)){
            // 今天：保持当前日期
        } else if("明天".equals(day)){
            resultCalendar.add(Calendar.DATE,1);
        } else if("后天".equals(day)){
            resultCalendar.add(Calendar.DATE,2);
        } else {
            result = parseDate(day);
            resultCalendar.setTime(result);
        }
        Date time = parseTime(selectedTime);
        // If selectedTime does not parse, time is null and the exception is caught. result then
        // stays as set above: the current moment for the three labels, or the parsed day's
        // midnight otherwise.
        try {
            resultCalendar.set(Calendar.HOUR_OF_DAY,time.getHours());
            resultCalendar.set(Calendar.MINUTE,time.getMinutes());
            result = resultCalendar.getTime();
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化数据
     * @param value
     * @return
     */
    public static String formatOneDecimal(float value) {
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(value);
    }

    /**
     * dp转化为px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values; for
        // example, 3dp at density 1.5 is 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /***
     * 获取日期列表
     * @param range
     * @return
     */
    public static ArrayList<String> getDateList(DateRange range){
        Date startDate = range.getStartDate(); //开始时间
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);

        Date endDate = range.getEndDate(); //结束时间
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);

        // Uses the same ten-minute rounding as getStartHours. For example, a start of 23:55
        // becomes 00:10 on the next day, so the list begins with that day.
        calendarStart.add(Calendar.MINUTE, 10);
        calendarStart.add(Calendar.MINUTE, (10 - calendarStart.get(Calendar.MINUTE) % 10) % 10); //向上取整到十分钟
        ArrayList<String> list = new ArrayList<>();
        // Steps one day at a time and keeps the start's time of day. With a start of 10:00 on day
        // D and an end of 08:00 on D+2, the loop adds D and D+1, and the check below adds D+2.
        // With an end of 12:00, the loop itself adds D+2, so no day repeats.
        while (calendarStart.before(calendarEnd)) {
            Date date = calendarStart.getTime();
            list.add(WheelDateUtils.formatDate(date));
            calendarStart.add(Calendar.DATE, 1);
        }
        if(isSameDay(calendarStart,calendarEnd)){ //添加到最后一天
            Date date = calendarEnd.getTime();
            list.add(WheelDateUtils.formatDate(date));
        }
        return list;
    }

    /**
     * 是否同一天
     * @param start
     * @param end
     * @return
     */
    public static boolean isSameDay(Calendar start,Calendar end){
        // Compares year, month and day of month only; the time of day is ignored.
        return (start.get(Calendar.YEAR) == end.get(Calendar.YEAR))
                && (start.get(Calendar.MONTH) == end.get(Calendar.MONTH))
                && (start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * 获取小时列表
     * @param selectedDate
     * @param range
     * @return
     */
    public static ArrayList getHourItems(WheelView selectedDate,DateRange range){
        // When the date list has one entry, position 0 wins and getStartHours runs, which itself
        // stops at the end hour when start and end fall on the same day.
        if(selectedDate.getSelectedPosition() == 0){ //表示选中的是列表的第一个日期
            return getStartHours(range);
        } else if (selectedDate.getSelectedPosition() == selectedDate.getSize() - 1){ //表示选中的是列表的最后一个日期
            return getEndHours(range);
        } else {
            return getAllHours();
        }
    }

    public static ArrayList getMinuteItems(WheelView selectedDate,WheelView selectedHour,DateRange range){
        // Start minutes apply only on the first date with the first hour, and end minutes only on
        // the last date with the last hour; any other pair gets all six ten-minute labels.
        if(selectedDate.getSelectedPosition() == 0 && selectedHour.getSelectedPosition() == 0){ //表示选中的是列表的第一个日期且第一个小时
            return getStartMinutes(range);
        } else if (selectedDate.getSelectedPosition() == selectedDate.getSize() - 1 && selectedHour.getSelectedPosition() == selectedHour.getSize() - 1){ //表示选中的是列表的最后一个日期,最后一个小时
            return getEndMinutes(range);
        } else {
            return getAllMinutes();
        }
    }


    /***
     * 以开始时间为起点的10分钟以后获取当天小时列表
     * @param range
     * @return
     */
    public static ArrayList getStartHours(DateRange range){
        Date startDate = range.getStartDate(); //开始时间
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);
        calendarStart.add(Calendar.MINUTE, 10); //从开始时间加上十分钟以后的时间开始
        calendarStart.add(Calendar.MINUTE, (10 - calendarStart.get(Calendar.MINUTE) % 10) % 10); //向上取整到十分钟
        // For example, a start of 09:47 becomes 09:57 and is then rounded up by 3 to 10:00, so the
        // hours begin at 10. A start of 09:50 also gives 10:00, because its round-up is 0.
        int hours = calendarStart.get(Calendar.HOUR_OF_DAY);
        calendarStart.get(Calendar.MINUTE);

        ArrayList<String> list = new ArrayList<>();
        int endHour;
        Date endDate = range.getEndDate();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        // On the end's day the list stops at the end hour inclusive, for example 10 to 15 for an
        // end of 15:40; on any other day it runs to 23.
        if(isSameDay(calendarStart,calendarEnd)){
            endHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
            for (int i = hours; i <=endHour ; i++) {
                list.add(i+"点");
            }
        }  else {
            for (int i = hours; i <=23 ; i++) {
                list.add(i+"点");
            }
        }
        return list;
    }

    /**
     * 获取全天的小时列表
     * @return
     */
    public static ArrayList getAllHours(){
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i <24 ; i++) { //遍历24小时
            list.add(i+"点");
        }
        return list;
    }

    /**
     * 获取以结束时间为终点小时列表
     * @param range
     * @return
     */
    public static ArrayList getEndHours(DateRange range){
        int endHour;
        Date endDate = range.getEndDate();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        endHour = calendarEnd.get(Calendar.HOUR_OF_DAY);

        ArrayList<String> list = new ArrayList<>();
        // The end hour is included; for example, an end at 08:30 gives nine labels, 0 to 8.
        for (int i = 0; i <=endHour ; i++) { //以结束时间为终点，循环遍历小时
            list.add(i+"点");
        }
        return list;

    }

    /**
     * 以开始时间为起点的10分钟以后获取当天分钟列表
     * @param range
     * @return
     */
    public static ArrayList getStartMinutes(DateRange range){
        Date startDate = range.getStartDate(); //开始时间
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);
        calendarStart.add(Calendar.MINUTE, 10); //从开始时间加上十分钟以后的时间开始
        calendarStart.add(Calendar.MINUTE, (10 - calendarStart.get(Calendar.MINUTE) % 10) % 10); //向上取整到十分钟
        int minutes = calendarStart.get(Calendar.MINUTE) / 10 * 10;
        int endMinutes;
        Date endDate = range.getEndDate();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        // Only in the end's hour is the last label capped, at the end minute floored to ten; for
        // example, 10:35 gives 30. A start of 10:40 in that hour then yields an empty list.
        if(isSameHour(calendarStart,calendarEnd)){
            endMinutes = calendarEnd.get(Calendar.MINUTE) / 10 * 10;
        } else {
            endMinutes = 50;
        }
        ArrayList<String> list = new ArrayList<>();
        for(int i = minutes; i <= endMinutes;i += 10){
            list.add(i + "分");
        }
        return list;
    }

    public static ArrayList getEndMinutes(DateRange range){
        int endMinutes;
        Date endDate = range.getEndDate();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        // The end minute is floored to ten; for example, 08:09 gives only the 0 label and 08:30
        // gives 0, 10, 20 and 30.
        endMinutes = calendarEnd.get(Calendar.MINUTE) / 10 * 10;
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i <= endMinutes;i += 10){
            list.add(i + "分");
        }
        return list;
    }

    public static ArrayList getAllMinutes(){
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < 60;i += 10){
            list.add(i + "分");
        }
        return list;
    }

    /**
     * 判断是否为同一小时
     * @param start
     * @param end
     * @return
     */
    public static boolean isSameHour(Calendar start,Calendar end){
        return (start.get(Calendar.YEAR) == end.get(Calendar.YEAR))
                && (start.get(Calendar.MONTH) == end.get(Calendar.MONTH))
                && (start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH))
                && (start.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY));
    }

}
