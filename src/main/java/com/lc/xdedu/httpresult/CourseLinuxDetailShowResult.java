/*
 * Carries one chapter's detail inside data: rich content, title, chapter, picture and paid video
 * URLs, content, percentage and duration, all as strings.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class CourseLinuxDetailShowResult extends BaseDataResult{
    public Info data;

    public class Info{
        public String rich;
        public String title;
        public String chapter;
        public String picurl;
        public String payvideourl;
        public String content;
        public String percentage;
        public String duration;
    }
}
