package com.evratix.thinksnsplus.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Spelling of Chinese names: the initial letter by which a list of names is sorted and indexed.
 */
public final class Cn2Spell {
    /** Where each initial's characters start among GB2312's common characters (area * 100 + position). */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private Cn2Spell() {
    }

    /**
     * The upper-case initial of the first character: its own letter for a Latin letter, its pinyin's initial for a
     * common Chinese character, else "#".
     */
    public static String getPinYinFirstLetterJin(String text) {
        if (text == null || text.trim().isEmpty()) return "#";
        char c = text.trim().charAt(0);
        if (c < 128) return Character.isLetter(c) ? String.valueOf(c).toUpperCase(Locale.US) : "#";
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) return "#";
        int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) return String.valueOf(LETTERS[i]);
        }
        return "#";
    }
}
