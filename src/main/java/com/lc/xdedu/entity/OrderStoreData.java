package com.lc.xdedu.entity;

/**
 * Store record whose coordinates are floats, unlike the doubles in AddressDataItem.
 */
public class OrderStoreData {

    public String store_id;
    public String store_name;
    public String logo;
    public String phone;
    public float lat;
    public float lng;
}
