package com.lc.xdedu.entity;

/**
 * Has the same order-goods fields as OrderGoodsItemData, but discount_price is a String here and a
 * float there. products_id defaults to empty.
 */
public class OrderDetailsGoodsItemData {
    public String order_goods_id;
    public String goods_id;
    public int is_distributor;//0:不显示 1：显示审核 2：显示入口
    public int is_distribution;//是否有收益 0：无 1：有
    public String products_id = "";//商品选择的规格id

    public String single_price;//实际支付商品小计,无意义
    public String discount_price;//实际支付商品单价
    public String original_price;//商品的原价

    public String sale_after_status;//售后状态（0:未售后 1:申请售后 2:处理中 3:售后完成 4:售后关闭）
    public int order_attach_status;//如果有会查询售后单
    public String order_attach_id;
    public String status;

    public String goods_name;
    public String attr;
    public int quantity;//订单商品数量
    public String subtotal_price;//订单商品小计价格
    public String sub_freight_price;//商品运费小计
    public String file;
    public String goods_attr;
}
