/*
 * Submits answer for kid at position, together with action and biaoshi and the member id, and maps
 * the reply to BaseDataResult. A parse failure is printed and returns null. The class carries an
 * empty @HttpFiltration list alongside its path.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFiltration({})
@HttpInlet(value = "Practice/examsubmit")
public class PracticeSubmitPost extends BaseAsyPost<BaseDataResult> {
    //用户id
    public String uid = BaseApplication.basePreferences.readMemberId();
    // position, action and biaoshi are ints that default to 0; kid stays null until it is set.
    public String kid;
    public int position;
    public int action;
    public int biaoshi;

    // Has no default and stays null until set; uid is read from preferences at construction.
    public String answer;

    public PracticeSubmitPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
