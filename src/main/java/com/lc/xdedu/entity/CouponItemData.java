/*
 * Serializable coupon record that keeps ids, times and prices all as strings, so amounts must be
 * parsed before any arithmetic.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class CouponItemData implements Serializable {
    public String coupon_id;
    public String title;
    public String start_time;
    public String end_time;
    public String full_subtraction_price;//满减额
    public String actual_price;
}
