/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone.
 * They read fields from a timestamp, format timestamps as strings (several for call records and
 * lists with 今天, 昨天 or 明天 labels), parse date strings back to milliseconds, and compute the
 * current Monday-to-Sunday week range. Units differ by method: some take or return seconds and
 * others milliseconds, as noted on each. Each call makes its own SimpleDateFormat, so no formatter
 * is shared between threads.
 */
package com.evsanix.agent.j_libs.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {

    /**
     * yyyy-MM-dd
     */
    public static final String TIME_FORMAT_ONE = "yyyy-MM-dd";
    /**
     * yyyy-MM-dd HH:mm
     */
    public static final String TIME_FORMAT_TWO = "yyyy-MM-dd HH:mm";
    /**
     * yyyy-MM-dd HH:mmZ
     */
    public static final String TIME_FORMAT_THREE = "yyyy-MM-dd HH:mmZ";
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final String TIME_FORMAT_FOUR = "yyyy-MM-dd HH:mm:ss";
    /**
     * yyyy-MM-dd HH:mm:ss.SSSZ
     */
    public static final String TIME_FORMAT_FIVE = "yyyy-MM-dd HH:mm:ss.SSSZ";
    /**
     * yyyy-MM-dd'T'HH:mm:ss.SSSZ
     */
    public static final String TIME_FORMAT_SIX = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * HH:mm:ss
     */
    public static final String TIME_FORMAT_SEVEN = "HH:mm:ss";
    /**
     * HH:mm:ss.SS
     */
    public static final String TIME_FORMAT_EIGHT = "HH:mm:ss.SS";
    /**
     * yyyy.MM.dd
     */
    public static final String TIME_FORMAT_9 = "yyyy.MM.dd";
    /**
     * yyyy-MM-dd'T'HH:mm:ss
     */
    public static final String TIME_FORMAT_10 = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * MM-dd HH:mm
     */
    public static final String TIME_FORMAT_11 = "MM-dd HH:mm";
    /**
     * MM-dd
     */
    public static final String TIME_FORMAT_12 = "MM-dd";
    /**
     * HH:mm
     */
    public static final String TIME_FORMAT_13 = "HH:mm";
    /**
     * MM月dd日 HH:mm
     */
    public static final String TIME_FORMAT_14 = "MM月dd日 HH:mm";

    /**
     * Shifts the range from getWeekStartDate and getWeekEndDate by whole weeks; each unit moves
     * both ends 7 days later.
     */
    private static int weekOffset = 0;

    /**
     * Indexed 0 to 6 from Sunday, matching Calendar.DAY_OF_WEEK minus 1.
     */
    private static String[] weekNames = new String[]{
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    };


    /**
     * 获取小时
     */
    public static String getHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // HOUR_OF_DAY is 0 to 23 and unpadded, so nine o'clock gives "9", not "09".
        return String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * 获取分钟
     */
    public static String getMinutes(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The minute is 0 to 59 and unpadded, so five past gives "5".
        return String.valueOf(calendar.get(Calendar.MINUTE));
    }

    /**
     * 获取当前时间的时间戳 秒
     */
    public static long getCurrent() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取时区
     */
    public static String getTimeZoneName() {
        // Pattern "z" gives the short zone name. When that comes out as a GMT offset such as
        // "GMT+08:00", the prefix is removed, leaving "+08:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("z", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String s = simpleDateFormat.format(calendar.getTime());
        if (s.contains("GMT")) {
            return s.replace("GMT", "");
        }
        return s;
    }

    /**
     * 时间戳
     * 时间戳需要是秒
     */
    public static long getToday() {
        //获取当天0点时间
        Calendar calendar_0 = Calendar.getInstance();
        // Clears the time of day on today's date, so the result is local midnight in seconds.
        calendar_0.set(Calendar.HOUR_OF_DAY, 0);
        calendar_0.set(Calendar.SECOND, 0);
        calendar_0.set(Calendar.MINUTE, 0);
        calendar_0.set(Calendar.MILLISECOND, 0);
        return calendar_0.getTimeInMillis() / 1000;
    }

    /**
     * 日期
     */
    private static int getWeekDayIndex() {
        Calendar calendar = Calendar.getInstance();
        // Calendar counts Sunday as 1 through Saturday as 7; for example, Wednesday (4) becomes 3
        // after the remap.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        /*周日的index是1 周一是2*/
        /*周日的index调整到7 周一-周六对应1-6*/
        return (index == Calendar.SUNDAY) ? 7 : (index - 1);
    }

    /**
     * 格式化日期，传入秒级Unix时间戳，转为yyyy-MM-dd格式
     */
    private static String formatSecondsAsDate(long currentTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Appending "000" to the decimal string multiplies the seconds by 1000, so 1 becomes 1000
        // ms.
        return dateFormat.format(new Date(Long.parseLong("" + currentTime + "000")));
    }

    /**
     * 将时间戳转换为时间
     */
    public static String timestampToString(long currentTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Unlike formatSecondsAsDate, this takes milliseconds, because format accepts a Number and
        // treats it as epoch milliseconds.
        return dateFormat.format(currentTime);
    }

    /**
     * 将时间戳转换为时间2
     */
    public static String timestampToString2(long currentTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // This also takes milliseconds; the output has no year.
        return dateFormat.format(currentTime);
    }

    public static long dateTimeToTimestamp(String date) {
        // DateFormat.parse reads from the start of the text and need not consume all of it, so
        // anything after the minutes is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date1 = new Date();
        try {
            // If parsing fails, date1 keeps its initial new Date(), so the current time in
            // milliseconds is returned instead of an error.
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            LogUtil.e(e);
        }
        return date1.getTime();
    }

    public static long dateToTimestamp(String date) {
        if (Util.isBlankString(date)) {
            // Blank input gives 0, while unparseable input gives the current time in milliseconds.
            return 0;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = new Date();
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            LogUtil.e(e);
        }
        return date1.getTime();
    }

    public static long strToTimestamp(String dateStr) {
        // Blank input gives the current time. A colon in the text selects the "yyyy-MM-dd HH:mm"
        // parser; otherwise the date-only parser is used. Both return milliseconds.
        if (Util.isBlankString(dateStr)) {
            return System.currentTimeMillis();
        }
        if (dateStr.contains(":")) {
            //年月日-时分秒
            return CalendarUtil.dateTimeToTimestamp(dateStr);
        } else {
            //年月日
            return CalendarUtil.dateToTimestamp(dateStr);
        }
    }

    private static String getWeekStartDate() {
        // Steps back from today's midnight in seconds to Monday: on Wednesday the index is 3, so 2
        // days of 86,400 seconds are subtracted; on Sunday it is 6 days.
        long firstDay = getToday() - (getWeekDayIndex() - 1 - weekOffset * 7) * 24 * 60 * 60;
        return formatSecondsAsDate(firstDay);
    }

    private static String getWeekEndDate() {
        // Steps forward to Sunday: on Wednesday 7 - 3 = 4 days are added, and on Sunday nothing is
        // added, so the end is today.
        long lastDay = getToday() + (7 - getWeekDayIndex() + weekOffset * 7) * 24 * 60 * 60;
        return formatSecondsAsDate(lastDay);
    }

    /**
     * 获得一周内时间
     */
    public static String getTime() {
        // Both ends are joined with "-", the same character used inside each date, giving text of
        // the form yyyy-MM-dd-yyyy-MM-dd.
        return getWeekStartDate() + "-" + getWeekEndDate();
    }

    /**
     * 获取每月的最大天数
     */
    public static int getMaxDayOfYearAndMonth(int year, int month) {
        int day = 0;
        // month is 1-based, and any value outside 1 to 12 falls to default and gives 30.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                //能被4整除但不能被100整除 或者能被400整除的,则为闰年
                day = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0) ? 29 : 28;
                break;
            default:
                day = 30;
        }
        return day;
    }

    /**
     * 获取每月的第一天为周几
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The result uses Calendar's numbering, from
        // 1 for Sunday to 7 for Saturday.
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 秒为单位的时间戳转为格式化日期字符串 yyyy-MM-dd HH:mm
     */
    public static String time2FormatString(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // seconds is a string; appending "000" turns it into milliseconds, and non-numeric text
        // makes Long.parseLong throw NumberFormatException.
        return dateFormat.format(new Date(Long.parseLong("" + seconds + "000")));
    }

    /**
     * 秒转 时分秒
     */
    public static String getDurationString(int totalTime) {
        // For example, 3725 seconds gives 1小时2分钟5秒. Zero hours or minutes are left out, but
        // seconds always appear for non-negative input, so 60 gives 1分钟0秒 and 0 gives 0秒.
        int hh = totalTime / 3600;
        int mm = (totalTime % 3600) / 60;
        int ss = (totalTime % 3600) % 60;
        StringBuilder timeSb = new StringBuilder();
        if (hh > 0) {
            timeSb.append(hh + "小时");
        }
        if (mm > 0) {
            timeSb.append(mm + "分钟");
        }
        if (ss >= 0) {
            timeSb.append(ss + "秒");
        }
        return timeSb.toString();
    }


    /**
     * 格式化通话记录时间
     */
    public static String formatContactRecordTime(long time) {
        Date date = new Date(time);
        // The input is milliseconds, and only the hour and minute are shown.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 格式化通话记录日期
     */
    public static String formatContactRecordDate(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;//给定的时间对应一周索引,周日-周六为0-6
        // Clamps any negative index to 0, which is Sunday in weekNames.
        if (index < 0) {
            index = 0;
        }
        // The pattern ends in a space so that the weekday name follows it, giving text of the form
        // yyyy-MM-dd 星期一.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
        return (format.format(date) + weekNames[index]);

    }

    /**
     * 格式化通话记录日期
     */
    public static String formatConnnectionDate2(long time) {
        /**通过当前的日期推算出昨日的日期*/
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DATE, -1);
        Date d = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd", Locale.CHINA);
        String today = format1.format(now);
        String yesterday = format1.format(d);
        String dateStr = format.format(new Date(time));
        // Replaces the MM/dd part with 昨天 or 今天 when it matches. The HH:mm part has no slash, so
        // only the date part can match.
        dateStr = dateStr.replace(yesterday, "昨天").replace(today, "今天");


        return dateStr;

    }

    /**
     * 将时间戳格式化出时间
     */
    private static String formatTime(long currentTime, String format) {
        // currentTime is in milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(currentTime));
    }

    public static String getDateFormatTime(String mCreateTimeBefore) {
        if (Util.isBlankString(mCreateTimeBefore)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        long timeLong = Util.getLong(mCreateTimeBefore);
        // A 10-character string is taken as seconds and scaled to milliseconds; any other length
        // is used as milliseconds.
        if (mCreateTimeBefore.length() == 10) {
            timeLong = timeLong * 1000;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();//今天0点的时间戳
        // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so nothing overflows before it is added
        // to the long.
        long tomorrow = today + 24 * 60 * 60 * 1000;
        long afterTomorrow = tomorrow + 24 * 60 * 60 * 1000;
        String mCreateTime = formatTime(timeLong, CalendarUtil.TIME_FORMAT_13);
        // Earlier times show MM-dd HH:mm within the current year, or yyyy-MM-dd HH:mm otherwise.
        // Today shows only HH:mm, tomorrow adds 明天, and later days show MM-dd HH:mm.
        if (timeLong < today) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy", Locale.CHINA);
            Date nowDate = new Date(timeLong);
            String curr = fmt.format(nowDate);

            SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy", Locale.CHINA);
            Date activityTime = new Date(System.currentTimeMillis());
            String activityYear = fmt2.format(activityTime);

            // The years are compared as formatted "yyyy" strings.
            if (curr.equals(activityYear)) {
                //同年
                builder.append(formatTime(timeLong, CalendarUtil.TIME_FORMAT_11));
            } else {
                //不同年
                builder.append(formatTime(timeLong, CalendarUtil.TIME_FORMAT_TWO));
            }
        } else if (timeLong >= today && timeLong < tomorrow) {
            //今天显示时间
            builder.append(mCreateTime);
        } else if (timeLong >= tomorrow && timeLong < afterTomorrow) {
            //明天显示 明天 时间
            builder.append("明天 ").append(mCreateTime);
        } else {
            //后天及以后显示 月-日 时:分
            builder.append(formatTime(timeLong, CalendarUtil.TIME_FORMAT_11));
        }
        return builder.toString();
    }

}
