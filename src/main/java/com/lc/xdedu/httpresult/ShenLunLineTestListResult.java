/*
 * Carries a flat list of ShenLunClassify entries in data, preset to empty so it is not null until
 * reassigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.phase2.ShenLunClassify;

import java.util.ArrayList;
import java.util.List;

public class ShenLunLineTestListResult extends BaseDataResult {

    public List<ShenLunClassify> data = new ArrayList<>();

}
