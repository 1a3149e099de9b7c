/*
 * Loads the package display for the saved class, using the form-post base, and maps the reply onto
 * SetMealShowResult via JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.SetMealShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 套餐展示
 */
@HttpInlet("Index/setmealshow")
public class SetMealShowPost extends BaseAsyPostForm<SetMealShowResult> {

    public String classid = BaseApplication.basePreferences.readClassId();
    /**
     * readRelation decides the region: true gives the saved city id, false an empty string. Both
     * values are read once when the object is created, so later preference changes need a new
     * instance.
     */
    public String regionid = BaseApplication.basePreferences.readRelation()?BaseApplication.basePreferences.readCityId():"";

    public SetMealShowPost(AsyCallBack<SetMealShowResult> callBack) {
        super(callBack);
    }

    @Override
    protected SetMealShowResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            SetMealShowResult memberInfo = JsonUtil.parseJsonToBean(data.toString(), SetMealShowResult.class);
            return memberInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
