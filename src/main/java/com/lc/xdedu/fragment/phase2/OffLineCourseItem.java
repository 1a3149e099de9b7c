/*
 * Adapter item holding a list of course entries, which starts empty and is filled directly.
 */
package com.lc.xdedu.fragment.phase2;

import com.lc.xdedu.entity.phase2.CourseBean;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class OffLineCourseItem extends Item {
    public List<CourseBean> curriculum = new ArrayList<>();
}
