/*
 * Carries a flat list of SelectCityItem entries in data, null until assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.SelectCityItem;

import java.util.List;

public class IndexProResult extends BaseDataResult
{

    public List<SelectCityItem> data;

}
