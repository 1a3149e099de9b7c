/*
 * Bundles home content under data: a news list, banners, one paid column, one free column and a
 * rich text string.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.BannerItem;

import java.util.List;

public class HomeResult extends BaseDataResult
{

    public ResultData data;
    
    /**
     * payarr and gratisarr are single objects, not lists, while newslist and banner are lists.
     */
    public class ResultData
    {
        public List<NewsItem> newslist;
        public List<BannerItem> banner;
        public PayarrItem payarr;
        public GratisItem gratisarr;
        public String rich;
    }
    
    /**
     * NewsItem, PayarrItem and GratisItem are non-static inner classes, so each instance keeps a
     * reference to an outer HomeResult.
     */
    public class NewsItem
    {
        public String id;
        public String linkurl;
        public String title;
    }
    
    public class PayarrItem
    {
        public String id;
        public String payname;// 付费栏目
        public String paypicurl;
    }
    
    public class GratisItem
    {
        public String id;
        public String gratisname;// 免费栏目
        public String gratispicurl;
    }

}
