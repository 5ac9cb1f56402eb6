/*
 * Converts yyyy-MM-dd HH:mm:ss timestamps into other patterns, into relative Chinese labels
 * (minutes or hours ago, yesterday, the day before, days ago), and into month numbers. Each method
 * parses with one of two shared Locale.US formats and returns a fixed fallback when parsing fails.
 */
package app.ui.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateFormatter {

    public static final SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);

    /**
     * Null or empty time gives an empty string, and unparseable time is returned unchanged. A
     * parsed time is re-rendered in fmtPattern; for example, the pattern MM-dd keeps only the
     * month and day.
     */
    public static String formatDate(String time, String fmtPattern){
        String result = "";
        try {
            if (!TextUtils.isEmpty(time)) {
                Date value = null;
                try {
                    value = fullFormat.parse(time);
                }catch (Exception e){}
                if (value == null){
                    result = time;
                    return result;
                }
                SimpleDateFormat formatter = new SimpleDateFormat(fmtPattern, Locale.US);
                result = formatter.format(value);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param time string in standard pattern text
     */
    public static String getRelativeTime(String time) {
        String result = "";
        Date value = null;
        try {
            // Null or unparseable input throws inside this try, leaves value null and gives
            // Unknown.
            value = fullFormat.parse(time);
        }catch (Exception e){}
        if (value == null){
            result = "Unknown";
            return result;
        }

        Calendar nowTime = Calendar.getInstance();

        // Equal formatted text means the same second, so the minute count is 0 and is raised to 1.
        if (fullFormat.format(nowTime.getTime()).equals(fullFormat.format(value))) {
            long diff = ((nowTime.getTimeInMillis() - value.getTime()) / (1000 * 60 * 60));
            long dayMills = (nowTime.getTimeInMillis() - value.getTime()) / (1000 * 60);
            if (diff == 0) {
                result = Math.max(dayMills,1) + "分钟前";
            } else {
                result = diff  + "小时前";
            }
        } else {
            // Counts local day boundaries in the device's time zone: 23:00 and 01:00 local time
            // on the same local day differ by 0.
            long nowLocal = nowTime.getTimeInMillis() + nowTime.getTimeZone().getOffset(nowTime.getTimeInMillis());
            long valueLocal = value.getTime() + nowTime.getTimeZone().getOffset(value.getTime());
            long dayDiff = nowLocal / (1000 * 60 * 60 * 24) - valueLocal / (1000 * 60 * 60 * 24);
            // On the same local day, under an hour gives minutes with a minimum of 1, so 30
            // seconds shows 1. Hours are truncated, so 90 minutes shows 1 hour.
            if (dayDiff == 0) {
                long diff = ((nowTime.getTimeInMillis() - value.getTime()) / (1000 * 60 * 60));
                long dayMills = (nowTime.getTimeInMillis() - value.getTime()) / (1000 * 60);
                if (diff == 0) {
                    result = Math.max(dayMills,1)+ "分钟前";
                } else {
                    result = diff + "小时前";
                }
            } else if (dayDiff == 1) {
                result = "昨天";
            } else if (dayDiff == 2) {
                result = "前天";
            } else if (dayDiff > 2 && dayDiff <= 10) {
                result = dayDiff  + "天前";
            } else if (dayDiff > 10) {
                result = fullFormat.format(value);
            }
        }
        return result;
    }

    /**
     * Parses a yyyy-MM prefix and returns the month as 1 to 12, adding 1 because Calendar months
     * start at 0. Null or unparseable input returns 1.
     */
    public static int getMonthOfDate(String date) {
        Calendar cal = Calendar.getInstance();

        Date value = null;
        try {
            value = monthFormat.parse(date);
        } catch (Exception e) {
        }
        if (value == null) return 1;
        cal.setTime(value);

        return cal.get(Calendar.MONTH) + 1;
    }
}
