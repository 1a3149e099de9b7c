package com.lc.xdedu.entity;

/**
 * Plain record with id, title, relation and a chosen flag; not serializable.
 */
public class CurriculumTypeItem {
    public String id;
    public String title;
    public boolean isChoose;
    public String relation;
}
