/*
 * Fetches the video list of a new-style course package for a given package id and class id. The
 * whole response is converted into a CourseNewDetailShowResult through JsonUtil, and a failed
 * conversion is printed and yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CourseNewDetailShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 线上培训课程视频列表(新课包)
 */
@HttpInlet("Practice/practiceclassname")
public class CourseNewDetailShowPost extends BaseAsyPost<CourseNewDetailShowResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    public String id;// int 课程包ID
    /**
     * Unlike CourseTrySeePost, the class id is not read from preferences and stays null unless
     * set.
     */
    public String classid;//	int	分班id

    public CourseNewDetailShowPost(AsyCallBack<CourseNewDetailShowResult> back) {
        super(back);
    }

    @Override
    protected CourseNewDetailShowResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CourseNewDetailShowResult result = null;
        try {
            // The whole response text is converted. Exceptions from that step are printed and null
            // is returned.
            result = JsonUtil.parseJsonToBean(jsonObject
                    .toString(), CourseNewDetailShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
