/*
 * Carries one lesson's id, title, picture and video URLs, content, chapter, percentage and
 * duration as strings inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class CurriculumBasicsShowResult extends BaseDataResult{
    public Info data;

    public class Info{
        public String id;
        public String title;
        public String picurl;
        public String videourl;

        public String content;
        public String chapter;
        public String percentage;
        public String duration;
    }
}
