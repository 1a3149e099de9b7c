/*
 * Carries a course's title, price, discount, freevideourl, content, chapter, picture, percentage
 * and duration inside data, all as strings.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class CourseTrySeeResult extends BaseDataResult{

    public Info data;

    public class Info{
        public String id;
        public String title;
        public String price;
        public String discount;
        public String freevideourl;
        public String percentage;
        public String content;

        public String chapter;
        public String picurl;
        public String duration;
    }
}
