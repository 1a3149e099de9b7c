/*
 * Fetches the trial items of "my courses" for a course category. The whole response is converted
 * into a CourseTrySeeResult through JsonUtil, and null is returned when conversion fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CourseTrySeeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 课程页我的课程试听接口(新课程包)
 */
@HttpInlet("Course/trysee")
public class CourseTrySeePost extends BaseAsyPost<CourseTrySeeResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * Both uid and classid are taken from saved preferences when the object is built, so type is
     * the only field without a stored value.
     */
    public String classid = BaseApplication.basePreferences.readClassId();

    /**
     * Defaults to 0, the live category per its note.
     */
    public int type;//int	课程分类(直播=0 录播=1 基础夯实=2等)

    public CourseTrySeePost(AsyCallBack<CourseTrySeeResult> back) {
        super(back);
    }

    @Override
    protected CourseTrySeeResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CourseTrySeeResult result = null;
        try {
            // Conversion failures are printed and give null; super.parser exceptions are not
            // caught.
            result = JsonUtil.parseJsonToBean(jsonObject
                    .toString(), CourseTrySeeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
