/*
 * Formats a millisecond timestamp with a caller-given pattern in the China locale and the default
 * time zone, using a new formatter on each call.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /** 毫秒时间戳 → 按 pattern 格式化，如 "MM月dd日" */
    public static String getMMddTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
