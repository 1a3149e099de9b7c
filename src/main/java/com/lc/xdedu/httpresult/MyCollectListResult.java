/*
 * Holds one page of MyCollectGoodsItem entries, with the paging wrapper named result rather than
 * data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.MyCollectGoodsItem;

import java.util.List;

public class MyCollectListResult extends BaseDataResult{

    public ResultData result;

    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<MyCollectGoodsItem> data;
    }
}
