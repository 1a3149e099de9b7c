package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with an int type and img, name and title strings.
 */
public class NavIconItem implements Serializable {
    public int type;
    public String img;
    public String name;
    public String title;
}
