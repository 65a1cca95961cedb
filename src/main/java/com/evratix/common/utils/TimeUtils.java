package com.evratix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times from the server are UTC text ("yyyy-MM-dd HH:mm:ss", or ISO 8601 with a 'T'); times shown are local.
 */
public final class TimeUtils {
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /** Milliseconds of a UTC time text, 0 if it can't be read. */
    public static long utc2LocalLong(String utcTime) {
        if (utcTime == null) return 0;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(utcTime).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** Whole days from the given time to now. */
    public static int getifferenceDays(long millis) {
        return (int) ((System.currentTimeMillis() - millis) / DAY);
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getYeayMonthDay(long millis) {
        return getTime(millis, "yyyy-MM-dd");
    }

    /** For lists: 刚刚, n分钟前, n小时前 today; 昨天 HH:mm; MM-dd this year; else yyyy-MM-dd. */
    public static String getTimeFriendlyNormal(long millis) {
        long now = System.currentTimeMillis(), diff = now - millis;
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        int days = daysBetween(millis, now);
        if (days == 0) return diff / HOUR + "小时前";
        if (days == 1) return "昨天 " + getTime(millis, "HH:mm");
        return getTime(millis, sameYear(millis, now) ? "MM-dd" : "yyyy-MM-dd");
    }

    /** As getTimeFriendlyNormal, for a UTC time text, with the time of day from yesterday on. */
    public static String getTimeFriendlyForDetail(String utcTime) {
        long millis = utc2LocalLong(utcTime), now = System.currentTimeMillis();
        if (daysBetween(millis, now) < 2) return getTimeFriendlyNormal(millis);
        return getTime(millis, sameYear(millis, now) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    private static int daysBetween(long from, long to) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(from);
        b.setTimeInMillis(to);
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY);
    }

    private static boolean sameYear(long a, long b) {
        return getTime(a, "yyyy").equals(getTime(b, "yyyy"));
    }
}
