package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record in which every field is a string, including duration, hard, totalnum,
 * fraction, wrongnum and rich.
 */
public class MockTestItem implements Serializable {
    public String id;
    public String uid;
    public String title;
    public String duration;
    public String hard;
    public String intro;
    public String chapter;
    public String percentage;
    public String totalnum;
    public String fraction;
    public String wrongnum;
    public String rich;
}
