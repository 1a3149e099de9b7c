/*
 * Requests the set-meal details for id and classid, along with the member and an optional region,
 * and maps the reply to SetMealShowResult. A parse failure is printed and gives null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.SetMealShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Practice/setmealshow")
public class NewSetMealShowPost extends BaseAsyPostForm<SetMealShowResult> {

    public String classid;
    /**
     * Chosen once at construction: the stored city id when readRelation() is true, otherwise "".
     */
    public String regionid = (BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "");

    /**
     * Also read at construction, not per request.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String id;

    public NewSetMealShowPost(AsyCallBack<SetMealShowResult> callBack) {
        super(callBack);
    }

    @Override
    protected SetMealShowResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), SetMealShowResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
