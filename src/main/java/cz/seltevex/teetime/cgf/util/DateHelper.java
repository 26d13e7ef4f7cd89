/*
 * Static date helpers: parsing and formatting through java.text formats, Calendar-based truncation
 * to day, month and year boundaries, and conversions between Date and Unix-second timestamps using
 * zone offsets. Each call builds its own Calendar or formatter, so nothing is shared between
 * calls, and results follow the device's default zone and locale unless a zone is passed. Only
 * dateFormat(Date, String) handles a null date; the other helpers throw on null.
 */
package cz.seltevex.teetime.cgf.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    public static Date getDateFromString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        // Parses in the device locale's LONG date style, so the text must match that locale's long
        // form; null or empty input returns null, and a parse failure is logged and also returns
        // null.
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG);

        // Parsing in UTC yields midnight UTC of the day, which can fall on the previous or next
        // local day when shown in the device zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            Log.e("TAG", "Parse exception: " + e.getMessage());
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static String dateFormat(Date date) {
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG);
        return formatter.format(date);
    }

    public static String dateFormatShort(Date date) {
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT);
        return formatter.format(date);
    }

    public static String dateFormat(Date date, int format) {
        DateFormat formatter = DateFormat.getDateInstance(format);
        return formatter.format(date);
    }

    public static String dateFormat(Date date, String stringFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(stringFormat, Locale.getDefault());
        // A null date gives the placeholder "--" instead of throwing.
        if (date == null) {
            return "--";
        }
        return formatter.format(date);
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Truncates to the first of the month at 00:00, adds one month and steps back 1 ms, e.g. any
     * February date in a leap year gives 29 February 23:59:59.999.
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getFirstDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        return calendar.getTime();
    }

    /**
     * Same steps on a yearly scale: 1 January 00:00 of the next year minus 1 ms gives 31 December
     * 23:59:59.999.
     */
    public static Date getLastDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static String dateFormat(Date date, String stringFormat, TimeZone timezone) {
        SimpleDateFormat sdf = new SimpleDateFormat(stringFormat, Locale.getDefault());
        sdf.setTimeZone(timezone);
        return sdf.format(date);
    }

    /**
     * month is 1-based, so 1 gives January's short name; the day is set to 1 first so that on the
     * 31st, month 2 does not roll over into March.
     */
    public static String formatToMonthString(int month) {
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        return monthDate.format(cal.getTime());
    }

    public static Date removeTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
    
    /**
     * Keeps the time of day and moves the date to 1 January 1970 in the local zone.
     */
    public static Date removeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.YEAR, 1970);
        return calendar.getTime();
    }

    /**
     * ZONE_OFFSET is the raw zone offset in milliseconds, without daylight saving; it is added to
     * the epoch milliseconds and the sum divided by 1000, e.g. at UTC+1 the result is 3600 seconds
     * above the plain timestamp.
     */
    public static Long getTimeStampWithGTM0InUTC(Date date) {
        Calendar mCalendar = Calendar.getInstance();
        int timeZoneOffset;
        int timeZoneOffsetInSeconds;

        timeZoneOffset = mCalendar.get(Calendar.ZONE_OFFSET);
        // Despite its name this variable holds milliseconds, the same unit as getTime().
        timeZoneOffsetInSeconds = timeZoneOffset;
        return (date.getTime() + timeZoneOffsetInSeconds) / 1000;
    }

    public static String getStringTimeStamp(Date date) {
        // Integer division drops the milliseconds, so 1999 ms gives "1".
        return String.valueOf(date.getTime() / 1000L);
    }

    /**
     * Takes epoch milliseconds and subtracts the zone offset at that instant, daylight saving
     * included, e.g. at UTC+2 it subtracts 7200000 ms.
     */
    public static Date UTCOtoLocalTime(Long time) {
        TimeZone tz = TimeZone.getDefault();
        int timeOffset = tz.getOffset(time);
        return new Date(time - timeOffset);
    }

    /**
     * Works the other way to UTCOtoLocalTime, adding the offset, but returns whole seconds rather
     * than a Date.
     */
    public static Long LocalTimeToUTC(Date date) {
        TimeZone tz = Calendar.getInstance().getTimeZone();

        int offset = tz.getOffset(date.getTime());

        return (date.getTime() + offset) / 1000;
    }

    /**
     * Setting day 0 of January makes the lenient Calendar roll back to 31 December of the previous
     * year, so YEAR reads one lower and the +1 gives the original year back.
     */
    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 0, 0, 0, 0);
        return cal.get(Calendar.YEAR) + 1;
    }

}
