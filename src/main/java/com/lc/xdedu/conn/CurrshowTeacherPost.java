/*
 * Fetches one page of the lecturers for the given course id. The response is converted into a
 * CurrshowTeacherResult through JsonUtil, and a failed conversion is printed and yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CurrshowTeacherResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 课程主讲老师list
 */
@HttpInlet("Curriculum/currshow_teacher")
public class CurrshowTeacherPost extends BaseAsyPost<CurrshowTeacherResult> {

    /**
     * Read from preferences once, at construction.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;//int	课程ID
    /**
     * Pages count from 1, which is the starting value.
     */
    public int page=1;//int	页数

    public CurrshowTeacherPost(AsyCallBack<CurrshowTeacherResult> back) {
        super(back);
    }

    @Override
    protected CurrshowTeacherResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CurrshowTeacherResult result = null;
        // Exceptions from conversion are printed and swallowed, leaving null.
        try {
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),CurrshowTeacherResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
