package com.lc.xdedu.entity;

/**
 * answer and ans default to empty strings. type stays 0, neither listed value, until set.
 */
public class ResultAnswerItem {
    public String id;
    public int type;//1--答对  2--答错
    public String answer = "";//正确答案
    public String ans = "";//我的答案
}
