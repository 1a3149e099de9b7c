package com.lc.xdedu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record with id, subject, ans and an option list that has no default.
 */
public class PracticeExaminationShowItem implements Serializable {
    public String id;
    public List<String> option;
    public String ans;
    public String subject;
}
