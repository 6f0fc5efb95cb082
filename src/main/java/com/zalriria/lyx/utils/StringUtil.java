/*
 * Checks strings against fixed patterns; the whole string must match, and null is always invalid.
 */
package com.zalriria.lyx.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern IMEI = Pattern.compile("\\d{15}");
    /**
     * Eleven digits, the first one being 1.
     */
    private static final Pattern PHONE_NO = Pattern.compile("1\\d{10}");
    // 密码只能为字母或者数字，且必须大于等于6位
    private static final Pattern PWD = Pattern.compile("[A-Za-z0-9]{6,}");
    // 车牌号: a province, a letter, then 5 or 6 letters or digits
    private static final Pattern VEHICLE_NO = Pattern.compile("[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{5,6}");

    public static boolean isIMEI(String s) {
        return matches(IMEI, s);
    }

    public static boolean isPhoneNo(String s) {
        return matches(PHONE_NO, s);
    }

    public static boolean isPwd(String s) {
        return matches(PWD, s);
    }

    public static boolean isVehicleNo(String s) {
        return matches(VEHICLE_NO, s);
    }

    /**
     * matches() needs the entire text to fit the pattern, so a valid value with a trailing space
     * fails; null is refused before any matcher is made.
     */
    private static boolean matches(Pattern pattern, String s) {
        return s != null && pattern.matcher(s).matches();
    }
}
