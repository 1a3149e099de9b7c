/*
 * Adds a num label, empty by default, and a select flag to the id and answer pair it inherits.
 */
package com.lc.xdedu.entity;

public class AnswerSheetItem extends ExamSubmitItem {
    public String num = "";
    public boolean isSelect;
}
