package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record that keeps counts, score and time as strings; only biaoshi is an int.
 */
public class ErrorRecordItem implements Serializable {
    public String id;
    public String title;
    public String kid;
    public String totalnum;
    public String rightnum;
    public String fraction;
    public String nonum;
    public String wrongnum;
    public String ytime;
    public int biaoshi;
}
