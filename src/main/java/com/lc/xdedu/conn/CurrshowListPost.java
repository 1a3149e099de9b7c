/*
 * Fetches one page of the list on a course's detail screen for the given course id. The response
 * is converted into a CurrshowListResult through JsonUtil, and a failed conversion is printed and
 * yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CurrshowListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 课程分为详情页list
 */
@HttpInlet("Curriculum/currshow_list")
public class CurrshowListPost extends BaseAsyPost<CurrshowListResult> {

    /**
     * Read from preferences once, at construction.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;//int	课程ID
    /**
     * Pages count from 1, which is the starting value.
     */
    public int page=1;//int	页数

    public CurrshowListPost(AsyCallBack<CurrshowListResult> back) {
        super(back);
    }

    @Override
    protected CurrshowListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CurrshowListResult result = null;
        // The whole response text is converted; failures give null.
        try {
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),CurrshowListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
