/*
 * Describes a course inside data: price and discount strings, links, a picture, a ScheduleItem
 * catalogue and a teacher list.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ScheduleItem;
import com.lc.xdedu.entity.TeacherIntroduceItem;

import java.util.ArrayList;
import java.util.List;

public class CourseNewDetailShowResult extends BaseDataResult{
    public Info data;

    public class Info{
        public String id;
        public String title;
        public String price;
        public String discount;
        public String weblink;
        public String freevideourl;
        public String picurl;

        /**
         * Both lists start empty, so a fresh Info yields zero entries rather than null until
         * something replaces them.
         */
        public List<ScheduleItem> catalogue = new ArrayList<>();

        public List<TeacherIntroduceItem> teacherarr = new ArrayList<>();
    }
}
