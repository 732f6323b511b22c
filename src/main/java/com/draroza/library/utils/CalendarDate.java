/*
 * Splits an epoch-millisecond instant into local year, 1-based month, day and hour, and keeps the
 * instant rounded down to the start of that hour. formatDayHour renders the day and the hour as
 * two-digit text.
 */
package com.draroza.library.utils;

import java.util.Calendar;

public class CalendarDate {

    public long timeMillis;
    public int year;
    public int month;
    public int day;
    public int hour;

    public static CalendarDate fromMillis(Long dateTime) {
        // A null input gives null rather than a date.
        if (dateTime == null) {
            return null;
        }

        CalendarDate cd = new CalendarDate();
        // Calendar.getInstance uses the default time zone, so the fields are local time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);

        cd.year = c.get(Calendar.YEAR);
        cd.month = c.get(Calendar.MONTH) + 1; // Calendar's month starts from zero
        cd.day = c.get(Calendar.DAY_OF_MONTH);
        cd.hour = c.get(Calendar.HOUR_OF_DAY); //time of day

        // Zeroing minutes, seconds and milliseconds after the fields are read truncates timeMillis
        // to the hour, so 10:37:12.500 becomes 10:00:00.000.
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        cd.timeMillis = c.getTimeInMillis();

        return cd;
    }

    public String formatDayHour(){
        StringBuilder stringBuilder = new StringBuilder();
        // Single digits get a leading zero, so day 5 at hour 9 gives "05日09时".
        if (day < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(day);
        stringBuilder.append("日");
        if (hour<10){
            stringBuilder.append(0);
        }
        stringBuilder.append(hour);
        stringBuilder.append("时");
        return stringBuilder.toString();
    }
}
