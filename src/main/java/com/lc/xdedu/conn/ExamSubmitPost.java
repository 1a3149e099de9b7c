/*
 * Submits an exam with the member id, kid, answer and ytime, and maps the whole response onto a
 * BaseDataResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 考试--交卷
 */
@HttpFiltration({})
@HttpInlet("Course/examsubmit")
public class ExamSubmitPost extends BaseAsyPost<BaseDataResult> {
    // Field initializers run at construction, so this is the member id that was stored when this
    // object was created.
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String kid;
    public String answer;
    public String ytime;

    public ExamSubmitPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            // If mapping throws, the stack trace is printed and null is returned. Exceptions from
            // super.parser are outside the try and reach the caller.
            return JsonUtil.parseJsonToBean(root.toString(),BaseDataResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
