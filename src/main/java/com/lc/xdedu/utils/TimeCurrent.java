/*
 * Holds process-wide static values: two millisecond timestamps and a total count.
 */
package com.lc.xdedu.utils;

/**
 *工具类
 */

public class TimeCurrent {

    /**
     * 时间
     */
    public static long currentMills;
    public static long goodsCurrentMills;
    public static int total;
}
