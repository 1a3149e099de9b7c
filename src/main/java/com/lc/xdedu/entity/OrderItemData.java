package com.lc.xdedu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable order record that keeps amounts and most codes as strings. pay_type, number, dada
 * and order_type are ints.
 */
public class OrderItemData implements Serializable {
    public String order_attach_id;
    public String order_attach_number;
    public String store_id;
    public String create_time;
    public String status;
    public int pay_type;
    public String is_invoice;
    public String distribution_type;
    public String express_value;
    public String express_number;
    public int number;
    public String subtotal_price;
    public String subtotal_freight_price;
    /**
     * Has no initializer, so it is null until filled and must be checked before iterating.
     */
    public List<OrderGoodsItemData> order_goods_list;

    public int dada;

    public int order_type;//类型 1 - 1v1定制 2 - 代金券充值
}
