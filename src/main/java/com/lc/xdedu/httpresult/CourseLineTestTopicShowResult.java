/*
 * Combines a course's details with a page of QuestionSeaDetailBottomItem entries: data holds Info,
 * and Info.list holds the paged ResultData.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.QuestionSeaDetailBottomItem;

import java.util.List;

public class CourseLineTestTopicShowResult extends BaseDataResult{
    public Info data;

    public class Info{
        public String id;
        public String picurl;
        public String title;
        public String classid;
        public String payvideourl;
        public String content;//课程简介
        public String percentage;
        public String duration;

        /**
         * Reaching an item takes data.list.data, and each of those levels can be null until
         * assigned.
         */
        public ResultData list;

    }

    /**
     * Declared as a sibling of Info in the outer class, not nested inside Info.
     */
    public class ResultData{
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<QuestionSeaDetailBottomItem> data;
    }

}
