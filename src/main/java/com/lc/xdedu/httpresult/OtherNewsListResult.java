/*
 * Carries a flat list of NoticeItem entries in data, with no paging counters.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.NoticeItem;

import java.util.List;

public class OtherNewsListResult extends BaseDataResult{

    public List<NoticeItem> data;
}
