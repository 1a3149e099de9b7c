/*
 * Serializable holder of one teacher's introduction fields, including an integer star count.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class TeacherIntroduceItem implements Serializable {

    public String tname;
    public String headimgurl;
    public String intro;
    public int stars;
    public String fraction;
    public String content;
}
