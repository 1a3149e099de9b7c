/*
 * Pages through the test questions for id and the stored member, mapping each reply onto
 * TestquestionsShowResult with JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.TestquestionsShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Course/testquestions_show")
public class TestquestionsShowPost extends BaseAsyPost<TestquestionsShowResult>{

    public String id;
    /**
     * Starts at 1; callers change it between requests to move through pages.
     */
    public int page = 1;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public TestquestionsShowPost(AsyCallBack<TestquestionsShowResult> callBack) {
        super(callBack);
    }
    @Override
    protected TestquestionsShowResult parser(JSONObject data) throws Exception {
        super.parser(data);

        try {
            TestquestionsShowResult listResult = JsonUtil.parseJsonToBean(data.toString(), TestquestionsShowResult.class);
            return listResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means only that mapping failed, after the trace is printed.
        return null;
    }
}
