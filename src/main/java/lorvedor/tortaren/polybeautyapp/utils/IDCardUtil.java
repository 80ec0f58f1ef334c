/*
 * Validates Chinese resident ID numbers in stages: the shape first, then the two-digit province
 * code against a fixed list, then the birth date, and for 18-character numbers the check character
 * computed from the weights. The first failing stage returns false.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（15 位老号码、18 位新号码）
 */
public class IDCardUtil {

    /** 加权因子 */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 校验码，按加权和除以 11 的余数取 */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区代码 */
    private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /** 号码格式、地区码、出生日期、校验位都正确才返回 true */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing lets a lowercase x in the last place count as the check
        // character.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birthday;
        if (id.matches("\\d{15}")) {
            // A 15-digit number holds a two-digit year at positions 6 to 11, so "19" is prefixed
            // to make yyyyMMdd.
            birthday = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[\\dX]")) {
            birthday = id.substring(6, 14);
        } else {
            return false;
        }
        // Wrapping the code in commas means only a whole two-digit entry can match.
        if (!PROVINCE_CODES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        if (!isValidBirthday(birthday)) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * POWER[i];
            }
            // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODE; a remainder of
            // 2, for example, requires X.
            return id.charAt(17) == CHECK_CODE[sum % 11];
        }
        return true;
    }

    /** yyyyMMdd 是真实存在的日期，且不晚于今天、不早于 1900 年 */
    private static boolean isValidBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            return date.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(birthday.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
