/*
 * Fetches exam results for an id and a page, sending the stored member id and region, and maps the
 * whole response onto ExaminationShowResult, or null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.ExaminationShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 考试成绩--展示
 */
@HttpInlet("Course/examinationshow")
public class ExaminationShowPost extends BaseAsyPost<ExaminationShowResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * When readRelation() is false the region is sent as an empty string. When it is true the
     * region is the stored city id, read once at construction.
     */
    public String regionid = BaseApplication.basePreferences.readRelation()?BaseApplication.basePreferences.readCityId():"";

    public String id;
    /**
     * Starts at 1, and nothing in this class changes it.
     */
    public int page = 1;

    public ExaminationShowPost(AsyCallBack<ExaminationShowResult> callback) {
        super(callback);
    }

    @Override
    protected ExaminationShowResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            return JsonUtil.parseJsonToBean(root.toString(),ExaminationShowResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
