/*
 * Adapter Item whose only content is a list of CourseBean, created empty.
 */
package com.lc.xdedu.entity.phase2;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class AuditioningItem extends Item {
    public List<CourseBean> basicsarr = new ArrayList<>();
}
