/*
 * Posts to Practice/linetestclass through BaseAsyPostForm and maps the reply into a
 * XingCeLineTestListResult. It carries only uid, read from preferences at construction, plus
 * classid and regionid. It has no page field, unlike XingCeLineTestList1Post.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.XingCeLineTestListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//行测
@HttpInlet("Practice/linetestclass")
public class XingCeLineTestListPost extends BaseAsyPostForm<XingCeLineTestListResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;

    public String regionid;

    @Override
    protected XingCeLineTestListResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // Mapping failures are printed and yield null instead of propagating.
        try {
            return JsonUtil.parseJsonToBean(data.toString(), XingCeLineTestListResult.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public XingCeLineTestListPost(AsyCallBack<XingCeLineTestListResult> callBack) {
        super(callBack);
    }
}
