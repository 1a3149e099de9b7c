/*
 * Validates and normalizes mobile numbers: checkPhone rejects empty input first, then runs isPhone
 * against REGEX_MOBILE_EXACT, and shows a short toast for each failure. getAsteriskPhone masks the
 * middle digits for display, and formatPhoneNum strips everything but digits.
 */
package com.lc.xdedu.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *手机号码判断类
 */
public class PhoneUtils {
    /**
     * 手机号码：<p>
     * 13[0-9], 14[5,7,9], 15[0-3,5-9], 16[5,6], 17[1,3-8], 18[0-9], 19[8,9], 1705, 1709<p>
     */
    public static final String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(16[5,6])|(17[1,3-8])|(18[0-9])|(19[8,9]))\\d{8}|((1705)|(1709))\\d{7}$";

    public static String getAsteriskPhone(String phone1){
        // Only strings longer than 10 chars are masked: "13812345678" becomes "138****5678" (chars
        // 3 to 6 replaced); shorter strings come back unchanged.
        return phone1.length()>10?phone1.substring(0,3)+"****"+phone1.substring(7,phone1.length()):phone1;
    }

    /**
     * 验证手机号是否正确
     * @param phone
     * @return  是否是手机号
     */
    public static boolean checkPhone(String phone){
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }else if (!isPhone(REGEX_MOBILE_EXACT, phone)) {
            ToastUtils.showShort("手机号格式错误");
            return false;
        }
        return true;
    }

    public static boolean isPhone(String phoneRegex,CharSequence input) {
        // Pattern.matches compiles the regex on every call and needs the whole input to match, not
        // just a substring.
        return input != null && input.length() > 0 && Pattern.matches(phoneRegex, input);
    }

    /**
     * 过滤掉非数字值
     * @param phone
     * @return
     */
    public static String formatPhoneNum(String phone){
        // At each position "+86" is tried before the single non-digit rule, so "+86 138-1234-5678"
        // gives "13812345678"; a "+" not followed by 86 is dropped alone.
        Pattern p = Pattern.compile("(\\+86)|[^0-9]");
        Matcher m = p.matcher(phone);
        return m.replaceAll("");
    }
}
