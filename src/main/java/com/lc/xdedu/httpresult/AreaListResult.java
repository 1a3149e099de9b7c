/*
 * Carries a list of AreaDataItem entries in a field named result rather than data, null until
 * assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.AreaDataItem;

import java.util.List;

public class AreaListResult extends BaseDataResult {

    public List<AreaDataItem> result;
}
