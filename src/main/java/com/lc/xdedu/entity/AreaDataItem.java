/*
 * Plain area record with id, name, a chosen flag and an int type; not serializable.
 */
package com.lc.xdedu.entity;

public class AreaDataItem {
    public String area_id;
    public String area_name;
    public boolean isChoose;
    public int type;
}
