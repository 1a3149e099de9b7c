/*
 * Carries a flat list of FeedbackItem entries in data, null until assigned.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.FeedbackItem;

import java.util.List;

public class FeedBackTypeResult extends BaseDataResult{
    public List<FeedbackItem> data;
}
