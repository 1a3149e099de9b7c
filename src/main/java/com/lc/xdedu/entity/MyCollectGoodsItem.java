package com.lc.xdedu.entity;

/**
 * All fields are strings, including the prices and goods_number, apart from the local isSelected
 * flag.
 */
public class MyCollectGoodsItem {
    public String collect_goods_id;
    public String goods_id;
    public String store_id;
    public String goods_name;
    public String shop_price;
    public String market_price;
    public String file;
    public String goods_number;
    public String cart_file;
    public boolean isSelected;
}
