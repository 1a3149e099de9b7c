/*
 * Fetches the video detail of an online training course package, selected by id, region and
 * live/recorded type. The whole response is converted into a CourseLinuxDetailShowResult through
 * JsonUtil, and a failed conversion is printed and yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CourseLinuxDetailShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 线上培训课程包课程视频详情
 */
@HttpInlet("Course/linetestshow")
public class CourseLinuxDetailShowPost extends BaseAsyPost<CourseLinuxDetailShowResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;// int 课程包ID
    public String regionid;//	int	区域ID
    /**
     * The int default is 0, so live is requested unless the caller sets 1.
     */
    public int type;//int 直播=0 录播=1

    public CourseLinuxDetailShowPost(AsyCallBack<CourseLinuxDetailShowResult> back) {
        super(back);
    }

    @Override
    protected CourseLinuxDetailShowResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CourseLinuxDetailShowResult result = null;
        try {
            // The entire response, not only its data field, is passed to JsonUtil as text, so the
            // result class must mirror the top-level shape.
            result = JsonUtil.parseJsonToBean(jsonObject
                    .toString(), CourseLinuxDetailShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
