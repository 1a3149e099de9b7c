package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with string fields plus an int type, the same shape as BasicsStuItem without
 * intro.
 */
public class QuestionSeaDetailItem implements Serializable {
    public String id;
    public String title;
    public String duration;
    public String chapter;
    public String percentage;
    public int type;
    public String rich;
}
