/*
 * Request for answer explanations of a given id, with type choosing the paper kind according to
 * the codes below. Unlike most posts here, it extends BaseAsyPost rather than BaseAsyPostForm and
 * has no uid field.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CourseExplanationResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COURSE_EXPLANATION)
public class CourseExplanationPost extends BaseAsyPost<CourseExplanationResult> {
    public CourseExplanationPost(AsyCallBack<CourseExplanationResult> back) {
        super(back);
    }
    public String id;
    /**
     * type defaults to 0, which is not among the listed codes 1 to 3.
     */
    public int type;//type 2实际或模拟1套题3历年真题
    @Override
    protected CourseExplanationResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Mapping errors become null after printing, while exceptions from the base parser above
        // are not caught.
        try {
            CourseExplanationResult regionGetResult = JsonUtil.parseJsonToBean(o.toString(), CourseExplanationResult.class);
            return regionGetResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
