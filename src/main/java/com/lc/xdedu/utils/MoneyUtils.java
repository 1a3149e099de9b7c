// Price texts. Prices come from the server as yuan strings; empty or unreadable ones count as 0.
package com.lc.xdedu.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    public static final String SYMBOL = "¥";

    /** "¥" and two decimals, e.g. "12.5" gives "¥12.50" (orders, goods). */
    public static String getYMoney(String money) {
        return SYMBOL + toYuan(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "¥" and the amount without trailing zeros, e.g. "99.00" gives "¥99", "12.50" gives "¥12.5" (courses). */
    public static String getYMoney2(String money) {
        BigDecimal yuan = toYuan(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return SYMBOL + (yuan.signum() == 0 ? "0" : yuan.toPlainString());
    }

    /** The text with a leading "¥" drawn at the given proportion of the text size. */
    public static CharSequence setSymbol(String text, float proportion) {
        SpannableString span = new SpannableString(text);
        if (text.startsWith(SYMBOL)) {
            span.setSpan(new RelativeSizeSpan(proportion), 0, SYMBOL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Replaces every `from` by `to`, e.g. ("2020-01-02", "-", ".") gives "2020.01.02"; null gives "". */
    public static String ChangeLineToPoint(String text, String from, String to) {
        return text == null ? "" : text.replace(from, to);
    }

    /** Yuan to fen for WeChat Pay's total_fee, e.g. "0.01" gives 1, "12.345" gives 1235. */
    public static int getWXPrice(String money) {
        return toYuan(money).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    private static BigDecimal toYuan(String money) {
        try {
            return new BigDecimal(money.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
