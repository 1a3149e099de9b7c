/*
 * Fetches the regions used by featured courses. The class has no fields of its own. The whole
 * response is converted into a CurriculumTypeResult, with null when conversion fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CurriculumTypeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 精品课程区域获取
 */
@HttpInlet("Curriculum/currtype")
public class CurriculumTypePost extends BaseAsyPost<CurriculumTypeResult> {

    public CurriculumTypePost(AsyCallBack<CurriculumTypeResult> back) {
        super(back);
    }

    @Override
    protected CurriculumTypeResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CurriculumTypeResult result = null;
        try {
            // Conversion failures are printed rather than thrown; only an exception from
            // super.parser reaches the caller.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),CurriculumTypeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
