/*
 * Turns a timestamp into a short Chinese relative label. It gives minutes or hours ago on the same
 * calendar day, yesterday, the day before, a day count up to ten days, and a yyyy-MM-dd date
 * beyond that. The formatter comes from a per-thread DateFormatThreadLocal, so concurrent calls
 * never share one SimpleDateFormat.
 */
package com.draralio.shopping.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Format time
 * 
 */
public class DateUtils {
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateFormatThreadLocal();

    public static String formatRelativeTime(final long time) {
        return formatRelativeTime(new Date(time));
    }

    public static String formatRelativeTime(final Date date) {
        String dateText = "";

        // 获取 时分
        if (date == null) {
            dateText = "Unknown";
        } else {
            final Calendar currentTime = Calendar.getInstance();

            // Tests for the same day by comparing yyyy-MM-dd strings in the default time zone.
            if (DATE_FORMAT.get().format(currentTime.getTime()).equals(DATE_FORMAT.get().format(date))) {
                // 如果显示的日期和当前日期相同 ，显示，几小时 西城几分钟

                int intervalHour = (int) (((currentTime.getTimeInMillis() - date.getTime())) / (60 * 60 * 1000));

                if (intervalHour == 0) {

                    // Minutes are floored and clamped to at least 1, so 30 seconds ago shows 1
                    // minute, and so does a slightly future time.
                    dateText = Math.max((currentTime.getTimeInMillis() - date.getTime()) / (60 * 1000), 1) + "分钟前";

                } else {
                    dateText = intervalHour + "小时前";
                }

            } else {
                // 不是同一天

                long dateday = (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / (24 * 60 * 60 * 1000);
                long currentday = (currentTime.getTimeInMillis() + TimeZone.getDefault().getOffset(currentTime.getTimeInMillis())) / (24 * 60 * 60 * 1000);

                int intervalDay = (int) (currentday - dateday);

                if (intervalDay == 0) {

                    int intervalHour = (int) (((currentTime.getTimeInMillis() - date.getTime())) / (60 * 60 * 1000));

                    if (intervalHour == 0) {

                        dateText = Math.max((currentTime.getTimeInMillis() - date.getTime()) / (60 * 1000), 1) + "分钟前";

                    } else {
                        dateText = intervalHour + "小时前";
                    }

                } else if (intervalDay == 1) {
                    dateText = "昨天";

                } else if (intervalDay == 2) {
                    dateText = "前天";
                } else if (intervalDay > 2 && intervalDay <= 10) {
                    dateText = intervalDay + "天前";
                } else if (intervalDay > 10) {
                    // A negative interval, from a future date on another day, matches no branch
                    // and returns the empty string.
                    dateText = DATE_FORMAT.get().format(date);
                }

            }
        }

        return dateText;
    }

}
