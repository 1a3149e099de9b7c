/*
 * Form request for the COURSE_ACCURACY path. It sends the member id read from preferences plus a
 * kid set by the caller, and maps the reply to CourseAccuracyResult from the entity package.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.CourseAccuracyResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COURSE_ACCURACY)
public class CourseAccuracyPost extends BaseAsyPostForm<CourseAccuracyResult> {

    public CourseAccuracyPost(AsyCallBack<CourseAccuracyResult> back) {
        super(back);
    }

    /**
     * The id is taken once when the object is built, so create a new post after the signed-in
     * member changes.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String kid;
    @Override
    protected CourseAccuracyResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // On a mapping failure the stack trace is printed and null is returned to the callback.
        try {
            CourseAccuracyResult regionGetResult = JsonUtil.parseJsonToBean(o.toString(), CourseAccuracyResult.class);
            return regionGetResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
