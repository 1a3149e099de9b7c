/*
 * Plain data holder for one contact: numeric id, name, mobile and date.
 */
package com.lc.xdedu.entity;

public class ViewContactsItem {
    public int id;
    public String name;
    public String mobile;
    public String date;
}
