package com.evratix.common.utils;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.regex.Pattern;

public final class RegexUtils {
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_USERNAME = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /** Letters, digits, underscores and Chinese characters only. */
    public static boolean isUsername(CharSequence input) {
        return isMatch(REGEX_USERNAME, input);
    }

    /** True when the name starts with a digit, which a user name may not. */
    public static boolean isUsernameNoNumberStart(CharSequence input) {
        return input != null && input.length() > 0 && Character.isDigit(input.charAt(0));
    }

    /** True when the name's UTF-8 length in bytes is within [min, max]. */
    public static boolean isUsernameLength(String input, int min, int max) {
        int length = input == null ? 0 : input.getBytes(Charset.forName("UTF-8")).length;
        return length >= min && length <= max;
    }

    /** A random name of length characters: digits and lower-case letters, or only digits when withLetters is false. */
    public static String getRandomUserName(int length, boolean withLetters) {
        String chars = withLetters ? "0123456789abcdefghijklmnopqrstuvwxyz" : "0123456789";
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < length; i++) name.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return name.toString();
    }
}
