/*
 * Serializable address record: id, an int default flag, mobile, sname, region fields, street,
 * latitude and longitude as doubles, and a selected flag.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class AddressDataItem implements Serializable {
    public String id;
    public int is_default;
    public String mobile;
    public String sname;
    public String address;
    public String province;
    public String city;
    public String country;
    public String street;
    public double lat;
    public double lng;
    public boolean isSelected;
}
