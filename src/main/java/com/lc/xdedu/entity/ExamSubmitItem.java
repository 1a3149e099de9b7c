package com.lc.xdedu.entity;

import java.io.Serializable;

/**
 * Serializable id and answer pair; both default to empty strings rather than null.
 */
public class ExamSubmitItem implements Serializable {
    public String id = "";
    public String answer = "";
}
