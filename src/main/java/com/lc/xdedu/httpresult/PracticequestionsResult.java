/*
 * Holds a page of PracticeExaminationShowItem entries, with the paging counters placed directly on
 * the class and no ResultData wrapper.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.PracticeExaminationShowItem;

import java.util.List;

public class PracticequestionsResult extends BaseDataResult{
    
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public List<PracticeExaminationShowItem> data;


}
