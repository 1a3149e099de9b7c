/*
 * Adapter Item carrying only a teacher's tname and headimgurl strings.
 */
package com.lc.xdedu.entity.phase2;

import com.zcx.helper.adapter.Item;

/**
 * 老师bean
 */
public class TeacherBean extends Item {
    public String tname;
    public String headimgurl;
}
