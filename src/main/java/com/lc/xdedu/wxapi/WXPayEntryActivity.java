// WeChat Pay callback activity: WeChat starts it with its answer, handled through BaseApplication.iwxapi.
// errCode 0 posts PaySuccessEvent, closes the checkout (as the Alipay success does) and says so; any
// other answer toasts cancelled (-2) or failed. It always finishes.
package com.lc.xdedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The order being paid, set by ShouYinActivity before it calls WeChat. */
    public static String price;
    public static String out_trade_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = BaseApplication.iwxapi != null ? BaseApplication.iwxapi : WXAPIFactory.createWXAPI(this, null);
        // An intent that carries no WeChat answer leaves nothing to show.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PaySuccessEvent());
                ActivityStack.finishActivity(ShouYinActivity.class);
                ToastUtils.showShort("支付成功");
            } else if (resp.errCode == -2) {
                ToastUtils.showShort("支付已取消");
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
        finish();
    }
}
