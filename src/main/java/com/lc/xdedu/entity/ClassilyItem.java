package com.lc.xdedu.entity;

import com.zcx.helper.adapter.Item;

/**
 * Extends the helper library's Item with id, quiz, answer, means, title and claim strings and a
 * select flag.
 */
public class ClassilyItem extends Item {
    public String id;
    public String quiz;
    public String answer;
    public String means;
    public String title;
    public String claim;
    public boolean isSelect;
}
