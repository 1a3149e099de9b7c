/*
 * Fetches the questions of an online training test course and converts the whole response into a
 * CourseLineTestTopicShowResult through JsonUtil. If that conversion fails, it returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CourseLineTestTopicShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 线上培训课程视频题目
 */
@HttpInlet("Course/linetesttopicshow")
public class CourseLineTestTopicShowPost extends BaseAsyPost<CourseLineTestTopicShowResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * Sends the saved city id only when readRelation() is true, and otherwise an empty region.
     * Both preference values are read once, at construction.
     */
    public String regionid = BaseApplication.basePreferences.readRelation()?BaseApplication.basePreferences.readCityId():"";
    public int page = 1;

    public String id;//	int	测试课程ID

    public CourseLineTestTopicShowPost(AsyCallBack<CourseLineTestTopicShowResult> back) {
        super(back);
    }

    @Override
    protected CourseLineTestTopicShowResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CourseLineTestTopicShowResult result = null;
        // A conversion error is printed and swallowed, leaving result null. Errors from
        // super.parser are outside this try and still propagate.
        try {
            result = JsonUtil.parseJsonToBean(jsonObject
                    .toString(), CourseLineTestTopicShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
