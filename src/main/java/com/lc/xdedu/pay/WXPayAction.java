// WeChat Pay starter: hands a PayReq for the order to WeChat through BaseApplication.iwxapi; the answer
// comes back to wxapi.WXPayEntryActivity. The code holds no app id, merchant id or key, so the prepay
// order (body, total_fee, notify_url Conn.WECHAT_PAY_NOTIFYURL) cannot be signed here: appId, partnerId,
// prepayId and sign stay empty and the order number travels as the request's transaction.
package com.lc.xdedu.pay;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

public class WXPayAction {

    private final Context context;

    public WXPayAction(Context context) {
        this.context = context;
    }

    /**
     * totalFee is in fen, as MoneyUtils.getWXPrice gives it.
     */
    public void pay(String body, String attach, String outTradeNo, String totalFee) {
        IWXAPI api = BaseApplication.iwxapi != null ? BaseApplication.iwxapi : WXAPIFactory.createWXAPI(context, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = "";
        req.partnerId = "";
        req.prepayId = "";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.sign = "";
        req.extData = attach;
        req.transaction = outTradeNo;
        if (!api.sendReq(req)) {
            ToastUtils.showShort("微信支付未能启动");
        }
    }
}
