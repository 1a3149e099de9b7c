/*
 * Fetches a featured course's detail by id and converts the whole response into an OtherInfoResult
 * through JsonUtil, giving null if that fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.OtherInfoResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 精品课程详情
 */
@HttpInlet("Curriculum/currshow")
public class CurrShowPost extends BaseAsyPost<OtherInfoResult> {

    /**
     * The only field of this class; it has no uid, unlike the other detail posts.
     */
    public String id;
    public CurrShowPost(AsyCallBack<OtherInfoResult> back) {
        super(back);
    }

    @Override
    protected OtherInfoResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        OtherInfoResult result = null;
        try {
            // Conversion errors are printed and leave result null.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),OtherInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
