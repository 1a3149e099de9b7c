/*
 * Serializable record with string fields id, title, intro, duration, chapter, percentage and rich,
 * plus an int type.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class BasicsStuItem implements Serializable {
    public String id;
    public String title;
    public String intro;
    public String duration;
    public String chapter;
    public String percentage;
    public int type;
    public String rich;
}
