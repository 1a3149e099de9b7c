/*
 * Pages CircleBean items with the list preset to empty; unlike the other results here, it extends
 * no base type.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.entity.phase2.CircleBean;

import java.util.ArrayList;
import java.util.List;

public class CircleResult {
    public int current_page;
    public int last_page;
    public List<CircleBean> list = new ArrayList<>();
}
