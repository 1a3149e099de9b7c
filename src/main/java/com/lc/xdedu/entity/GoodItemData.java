package com.lc.xdedu.entity;

/**
 * Goods record with id, name, file and shop_price, all strings.
 */
public class GoodItemData {
    public String goods_id;
    public String goods_name;
    public String shop_price;//原价
    public String file;
}
