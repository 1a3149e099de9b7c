/*
 * Cart line that is not serializable. Prices, fees and amount are doubles, and counts and status
 * codes are ints. The text fields start empty, while store_id, goods_id and cart_id stay null
 * until assigned.
 */
package com.lc.xdedu.entity;

public class CarGoodItem {
    public boolean isSelected;
    public int edit_num;
    public String goods_attr = "";
    public String file = "";
    public String cart_file = "";
    public String goods_name = "";
    public double market_price;
    public String store_name = "";
    public String store_id;
    public String goods_id;
    public String attr = "";
    public String cart_id;
    public int position;
    public double price;
    public int number;
    public int inventory;
    public int store_status;
    public int coupon_status;
    public double delivery_fee;
    public int type;//套餐类型属性
    public double amount;
}
