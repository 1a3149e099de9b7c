/*
 * Posts to Member/wronghandle and maps the reply into a generic BaseDataResult. uid is read from
 * preferences once, when the post is built, not when it is sent. biaoshi defaults to 0, and
 * answer, kid and ytime stay null until the caller sets them.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/wronghandle")
@HttpFiltration({})
public class WrongHandlePost extends BaseAsyPost<BaseDataResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    public int biaoshi = 0;
    public String answer,kid,ytime;

    @Override
    protected BaseDataResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // A mapping failure is printed and becomes a null result rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(data.toString(), BaseDataResult.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public WrongHandlePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }
}
