/*
 * Carries one order's full detail under result: identifiers, status, timing, payment and delivery
 * choices, consignee address, price subtotals and the goods list.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.OrderDetailsGoodsItemData;

import java.util.List;

public class OrderDetailsResult extends BaseDataResult {

    public ResultData result;

    public class ResultData {
        public String number;// 订单号

        public String status;// 订单状态
        public String remaining_time;//支付剩余时间
        public String order_attach_number;//附属单号
        public String order_attach_id;
        /**
         * has_refund, after_sale_time and pay_type are ints that default to 0, while the string
         * fields stay null when unset.
         */
        public int has_refund;//是否可以退货
        public String order_type;
        public String take_id;//自提id
        public String store_id;
        public String take_time;
        public int after_sale_time;//售后时间
        public int pay_type;//支付方式
        public String express_value;//物流方式
        public String express_number;// 物流单号
        public String create_time;// 创建时间
        public String distribution_type;//配货方式
        public String consignee_phone;
        public String consignee_name;
        public String address_area;
        public String address_city;
        public String address_details;
        public String address_province;
        public String address_street;
        /**
         * All price subtotals are strings, so any sum or comparison has to parse them into numbers
         * first.
         */
        public String subtotal_price;// 商品总价
        public String subtotal_freight_price;// 订单运费
        public String subtotal_original_price;//商品原价
        public String subtotal_coupon_price;//优惠券金额
        public String subtotal_back_integral;//返积分
        public String subtotal_discount_price;// 优惠金额

        public List<OrderDetailsGoodsItemData> order_goods_details;// 商品列表
    }

}
