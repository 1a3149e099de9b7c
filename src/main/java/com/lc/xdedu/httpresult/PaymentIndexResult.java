/*
 * Describes an item before payment under data: rich text, title, id, price, discount, ifyepay and
 * an attached address.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class PaymentIndexResult extends BaseDataResult{

    public PaymentIndexData data;

    public class PaymentIndexData{
        public String rich;
        public String title;
        public String id;
        public String price;
        public String discount;
        public String ifyepay;
        /**
         * Address is declared in the outer class, not inside PaymentIndexData, so both are inner
         * classes of PaymentIndexResult.
         */
        public Address addrs;//返回的地址
    }

    public class Address{
        public String id;
        public String sname;//联系人
        public String address;
        public String mobile;
        public String city;
        public String country;
        public String province;
    }
}
