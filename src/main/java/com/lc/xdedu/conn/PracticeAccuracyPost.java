/*
 * Requests accuracy data for kid and biaoshi, using the member id, through the form-based base
 * class, and maps the reply to CourseAccuracyResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.CourseAccuracyResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Practice/accuracy")
public class PracticeAccuracyPost extends BaseAsyPostForm<CourseAccuracyResult> {
    public String kid;
    /**
     * An int that stays 0 unless set; uid is read from preferences at construction.
     */
    public int biaoshi;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public PracticeAccuracyPost(AsyCallBack<CourseAccuracyResult> callBack) {
        super(callBack);
    }

    @Override
    protected CourseAccuracyResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser runs first. A conversion failure is printed and gives null.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CourseAccuracyResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
