package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with id, title and linkurl strings.
 */
public class NoticeItem implements Serializable {
    public String id;
    public String title;
    public String linkurl;
}
