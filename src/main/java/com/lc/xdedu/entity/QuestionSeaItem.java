package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record in which every field is a string, including uid, hard, classid and rich.
 */
public class QuestionSeaItem implements Serializable {
    public String id;
    public String uid;
    public String title;
    public String duration;
    public String hard;
    public String classid;
    public String chapter;
    public String percentage;
    public String rich;
}
