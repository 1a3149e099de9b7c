/*
 * Posts to Practice/linetestlist through BaseAsyPostForm and maps the reply into a
 * LineTestListResult. The Member posts use BaseAsyPost instead. The fields are uid, taken from
 * preferences at construction, page starting at 1, and classid, id, regionid and type, which stay
 * null or 0 unless the caller sets them.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.LineTestListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//行测
@HttpInlet("Practice/linetestlist")
public class XingCeLineTestList1Post extends BaseAsyPostForm<LineTestListResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    public int page = 1;
    public String classid;

    public String id;
    public String regionid;
    public int type;

    @Override
    protected LineTestListResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // If the mapping throws, the stack trace is printed and null is returned.
        try {
            return JsonUtil.parseJsonToBean(data.toString(), LineTestListResult.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public XingCeLineTestList1Post(AsyCallBack<LineTestListResult> callBack) {
        super(callBack);
    }
}
