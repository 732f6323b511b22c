/*
 * Splits a millisecond duration into whole days plus the leftover hours and minutes, using
 * truncating integer division.
 */
package com.draroza.library.utils;

/**
 * 持续时间的计算
 */
public class DurationUtil {

    public static long toDays(long millis){
        return millis/(1000 * 60 * 60 * 24 );
    }
    public static long getHoursPart(long millis){
        return (millis- toDays(millis) * (1000 * 60 * 60 * 24 ))/(1000 * 60 * 60 );
    }

    public static long getMinutesPart(long millis){
        // For 90,061,000 ms, toDays gives 1 and getHoursPart gives 1, and this returns 1; the
        // leftover seconds are dropped.
        return (millis- toDays(millis) * (1000 * 60 * 60 * 24 )-getHoursPart(millis)*(1000 * 60 * 60))/(1000 * 60);
    }

}
