/*
 * Serializable record of one viewed item; type is an integer, while every other field is a string.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class ViewRecordItem implements Serializable {

    public String chapter;
    public String intro;
    public String mytype;
    public String title;
    public String percentage;
    public int type;
    public String pid;
}
