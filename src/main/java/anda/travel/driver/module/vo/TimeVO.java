package anda.travel.driver.module.vo;

import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time to the hour, as the order settings' appointment range shows and stores it.
 */
public class TimeVO {

    public long timeStmap;
    public int year;
    /** 1-12 */
    public int month;
    public int day;
    public int hour;

    public static TimeVO createFrom(long timeStmap) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStmap);
        TimeVO vo = new TimeVO();
        vo.timeStmap = timeStmap;
        vo.year = calendar.get(Calendar.YEAR);
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DAY_OF_MONTH);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);
        return vo;
    }

    /** null when no time is stored */
    public static TimeVO createFrom(Long timeStmap) {
        return timeStmap == null ? null : createFrom(timeStmap.longValue());
    }

    public String getStrTime() {
        return String.format(Locale.CHINA, "%d月%d日 %02d:00", month, day, hour);
    }
}
