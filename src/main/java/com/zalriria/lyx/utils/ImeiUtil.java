/*
 * Appends the Luhn check digit to a 14-digit code.
 */
package com.zalriria.lyx.utils;

public class ImeiUtil {

    /** A 14-digit scan gets its Luhn check digit; any other code is returned trimmed. */
    public static String getimei15(String code) {
        String imei = code.trim();
        if (!imei.matches("\\d{14}")) {
            return imei;
        }
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int digit = imei.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                digit = digit / 10 + digit % 10;
            }
            sum += digit;
        }
        // Every second digit is doubled and its two digits added; 12345678901234 sums to 63,
        // giving (10-3)%10=7 and 123456789012347.
        return imei + (10 - sum % 10) % 10;
    }
}
