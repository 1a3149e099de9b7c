/*
 * Carries a flat list of SearchHotItemData entries in data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.SearchHotItemData;

import java.util.List;

public class SearchHotResult extends BaseDataResult {

    public List<SearchHotItemData> data;
}
