/*
 * Serializable entry with id, jine, content, truename and create_time as strings, and an int type.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class BalanceDetailItem implements Serializable {
    public String id;
    public String jine;
    public int type;
    public String content;
    public String truename;
    public String create_time;
}
