package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Prices are Strings, except discount_price. products_id defaults to empty.
 */
public class OrderGoodsItemData implements Serializable {
    public String order_goods_id;
    public String goods_id;
    public int is_distributor;//0:不显示 1：显示审核 2：显示入口
    public int is_distribution;//是否有收益 0：无 1：有
    public String products_id = "";//商品选择的规格id

    public String single_price;//实际支付商品小计
    /**
     * A float, unlike the String prices next to it, so values with many decimal places lose
     * precision.
     */
    public float discount_price;//实际支付商品单价
    public String original_price;
    public String sale_after_status;//售后状态（0:未售后 1:申请售后 2:处理中 3:售后完成 4:售后关闭）
    public int order_attach_status;
    public String order_attach_id;
    public String status;

    public String goods_name;
    public String attr;
    public int quantity;
    public String sub_freight_price;//商品运费小计
    public String file;
    public String goods_attr;
}
