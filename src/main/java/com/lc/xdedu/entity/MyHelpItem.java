package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable pair of an int resId and a title that defaults to empty.
 */
public class MyHelpItem implements Serializable {
    public int resId;
    public String title = "";
}
