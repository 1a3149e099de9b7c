/*
 * Carries a flat list of CurriculumTypeItem entries in data, null until assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.CurriculumTypeItem;

import java.util.List;

public class CurriculumTypeResult extends BaseDataResult{
    public List<CurriculumTypeItem> data;
}
