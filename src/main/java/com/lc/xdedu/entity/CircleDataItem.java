package com.lc.xdedu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable record with id, title and an image list that starts empty rather than null.
 */
public class CircleDataItem implements Serializable {
    public String id;
    public String title;
    public List<String> imgs = new ArrayList<>();
}
