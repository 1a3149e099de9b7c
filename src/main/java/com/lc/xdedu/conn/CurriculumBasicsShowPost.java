/*
 * Fetches the detail of a featured course by id and category. The whole response is converted into
 * a CurriculumBasicsShowResult through JsonUtil, with null when conversion fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CurriculumBasicsShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 精品课程课程详情
 */
@HttpInlet("Curriculum/basicsshow")
public class CurriculumBasicsShowPost extends BaseAsyPost<CurriculumBasicsShowResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    public String id;//int 课程ID
    /**
     * The default 0 selects online training courses; set 1 for live trial or 2 for offline.
     */
    public int type;//int	线上培训课程=0 直播试听课=1 线下精品课=2

    public CurriculumBasicsShowPost(AsyCallBack<CurriculumBasicsShowResult> back) {
        super(back);
    }

    @Override
    protected CurriculumBasicsShowResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CurriculumBasicsShowResult result = null;
        try {
            // Only conversion errors are caught and printed. Exceptions from super.parser reach
            // the caller.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),CurriculumBasicsShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
