/*
 * Loads one page of the member's transaction records and maps the reply onto TransactionResult.
 * page defaults to 1, and uid is captured from preferences when the object is built.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.TransactionResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 交易记录
 */
@HttpInlet("Practice/transaction")
public class TransactionPost extends BaseAsyPost<TransactionResult> {

    public int page = 1;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public TransactionPost(AsyCallBack<TransactionResult> callBack) {
        super(callBack);
    }

    @Override
    protected TransactionResult parser(JSONObject data) throws Exception {

       super.parser(data);

        try {
            TransactionResult transactionResult = JsonUtil.parseJsonToBean(data.toString(), TransactionResult.class);
            return transactionResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means JsonUtil threw; exceptions from super.parser are not caught and reach the
        // caller.
        return null;

    }
}
