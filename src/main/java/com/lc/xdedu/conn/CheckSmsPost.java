/*
 * Form request that checks an SMS code for a phone number. type selects the flow according to the
 * codes listed below. The reply is mapped to BaseDataResult, or to null on a mapping error.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.INLET_VER_CHECK)
public class CheckSmsPost extends BaseAsyPostForm<BaseDataResult> {

    public String phone;
    public String code;//短信验证码
    /**
     * type is a String, so callers assign the codes as text, for example "99" for registration
     * rather than the number 99.
     */
    public String type;//99注册  1.忘记密码 2.第一次设置登录密码 3.第一次设置支付密码
    public CheckSmsPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Mapping uses o.toString(), so the whole reply object, not a nested part, is matched
        // against BaseDataResult.
        try {
            BaseDataResult result = JsonUtil.parseJsonToBean(o.toString(),
                    BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
