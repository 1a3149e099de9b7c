package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable id and title pair with a checked flag, the same shape as ClassifyLeftItem.
 */
public class ClassifyRightItem implements Serializable {
    public String id;
    public String title;
    public boolean isChecked;
}
