/*
 * Converts between time strings and millisecond timestamps and extracts calendar fields. Every
 * parse and format builds a new SimpleDateFormat with Locale.CHINA, so no formatter instance is
 * shared between threads. Every field getter builds a fresh Calendar through calendarOf, and all
 * of them work in the device's default time zone.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：时间字符串与毫秒时间戳互转，取年、月、日、时、分
 */
public class TimeUtil {

    /** 按 pattern 解析时间 → 毫秒时间戳，解析不了为 0 */
    public static long farmatTimeLong(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // Unlike SmallFeatureUtils.getStringToDate, this returns milliseconds, not seconds.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd"（月、日可为一位）→ Date，解析不了为 null */
    public static Date getDate(String date) {
        try {
            // The formatter is lenient, so a day past the end of the month rolls into the next
            // month instead of failing, and text after the date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** date 所在月份的天数 */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum accounts for the month and for leap years, giving 29 for a leap
        // February.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getYearByTimeStamp(long timeStamp) {
        return calendarOf(timeStamp).get(Calendar.YEAR);
    }

    /** 月份，1 到 12 */
    public static int getMonthByTimeStamp(long timeStamp) {
        // Calendar.MONTH is zero-based, hence the +1.
        return calendarOf(timeStamp).get(Calendar.MONTH) + 1;
    }

    public static int getDayByTimeStamp(long timeStamp) {
        return calendarOf(timeStamp).get(Calendar.DAY_OF_MONTH);
    }

    /** 小时，0 到 23 */
    public static int getHourByTimeStamp(long timeStamp) {
        return calendarOf(timeStamp).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteByTimeStamp(long timeStamp) {
        return calendarOf(timeStamp).get(Calendar.MINUTE);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm" */
    public static String timeStampToDate(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }

    private static Calendar calendarOf(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // Replaces the current time the instance starts with, and fields are then read in the
        // default zone.
        calendar.setTimeInMillis(timeStamp);
        return calendar;
    }
}
