/*
 * Turns prices into display strings: cents into yuan, doubles into two decimals, and card numbers
 * into groups of four.
 */
package app.util;

import java.text.DecimalFormat;

public final class PriceFormatter {

    /**
     * 将"分"为单位的价钱转化为以"元"为单位
     *
     * @param cents 价格
     * @return 字符串形式的价格
     */
    public static String formatCents(long cents) {

        if (cents % 100 == 0) {
            return String.valueOf(cents / 100);
        } else {
            // 把分拆成一位小数和二位小数
            if (cents < 100) {
                // For 5 cents, 5/10 is 0 and 5%10 is 5, giving "0.05"; a whole amount such as 500
                // returns "5" above, and 1234 goes to DecimalFormat and comes out as "12.34".
                return "0." + Long.toString(cents / 10) + Long.toString(cents % 10);
            }
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(cents / 100.0);
        }
    }

    /**
     * 将价格格式化为保留两位小数的字符串
     *
     * @param money 价格
     * @return 字符串形式的价格
     */
    public static String formatMoney(double money) {

        return String.format("%.2f", money);
    }

    /**
     * 每四个字符后插入一个空格（末尾除外）
     */
    public static String formatCardNumber(String cardNumber){
        // "123456789" becomes "1234 5678 9"; the lookahead stops a space from being added after a
        // final full group.
        return cardNumber.replaceAll(".{4}(?!$)", "$0 ");

    }
}
