// Alipay starter: builds the app-pay order string (method alipay.trade.app.pay, the caller's notify URL) and
// runs PayTask.payV2 off the main thread; resultStatus "9000" calls onSuccess, any other answer toasts
// cancelled (6001) or failed; onEnd always follows, on the main thread. The code holds no app id or
// private key, so app_id is empty and the string carries no sign.
package com.lc.xdedu.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class ALiPayAction {

    private final Activity activity;
    private final String notifyUrl;

    public ALiPayAction(Activity activity, String notifyUrl) {
        this.activity = activity;
        this.notifyUrl = notifyUrl;
    }

    protected abstract void onSuccess();

    protected abstract void onEnd();

    /**
     * totalFee is in yuan, e.g. "0.01".
     */
    public void pay(String subject, String body, String outTradeNo, String totalFee) throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", totalFee);
        biz.put("subject", subject);
        biz.put("body", body);
        biz.put("out_trade_no", outTradeNo);
        final String orderInfo = "app_id="
                + "&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                + "&charset=utf-8"
                + "&method=alipay.trade.app.pay"
                + "&notify_url=" + URLEncoder.encode(notifyUrl == null ? "" : notifyUrl, "UTF-8")
                + "&sign_type=RSA2"
                + "&timestamp=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), "UTF-8")
                + "&version=1.0";
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            onSuccess();
                        } else if ("6001".equals(status)) {
                            ToastUtils.showShort("支付已取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                        onEnd();
                    }
                });
            }
        }).start();
    }
}
