package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable id and title pair; both default to empty strings.
 */
public class SearchHotItemData implements Serializable {
    public String id = "";
    public String title = "";
}
