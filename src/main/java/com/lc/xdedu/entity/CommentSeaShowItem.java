package com.lc.xdedu.entity;

/**
 * Holds the same six strings as ClassilyItem, but with no base type and no select flag.
 */
public class CommentSeaShowItem {
    public String id;
    public String quiz;
    public String answer;
    public String means;
    public String title;
    public String claim;
}
