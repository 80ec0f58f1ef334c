/*
 * Validates bank card numbers: 15 to 19 digits whose last digit equals the Luhn check digit of the
 * rest.
 */
package lorvedor.tortaren.polybeautyapp.utils;

/**
 * 银行卡号校验
 */
public class DateUtils {

    /** 银行卡号：15 到 19 位数字，末位为 Luhn 校验位 */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{15,19}")) {
            return false;
        }
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        return cardId.charAt(cardId.length() - 1) == bit;
    }

    /** 按 Luhn 算法由前面的数字算出校验位 */
    private static char getBankCardCheckCode(String nonCheckCodeCardId) {
        int luhmSum = 0;
        // j counts from the rightmost digit, so the digit next to the check digit and every second
        // one after it is doubled and has its digits summed, e.g. 7 becomes 14 and then 5.
        for (int i = nonCheckCodeCardId.length() - 1, j = 0; i >= 0; i--, j++) {
            int k = nonCheckCodeCardId.charAt(i) - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: the payload 7992739871 sums to 67, so the check digit is 10 - 7 = 3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
