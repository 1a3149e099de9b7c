package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable record with id, title and intro strings.
 */
public class ScheduleItem implements Serializable {
    public String id;
    public String title;
    public String intro;
}
