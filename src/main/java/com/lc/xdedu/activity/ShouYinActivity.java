/*
 * Runs a checkout screen for one item: it loads the price, title and default address, lets the
 * user pick a payment method and address, then asks the server to create the payment. initData
 * copies the intent's "id" into both requests and starts PaymentIndexNewPost, whose callback fills
 * the screen and sets rich, passType, order_price and member_address_id. The pay button checks
 * rich and member_address_id, then calls orderMoneyPay directly for paytype 1 or 2, or first opens
 * a KeyboardDialog for a password when paytype is 3. GoPaymentPost's callback then hands the trade
 * number to WXPayAction or ALiPayAction, or finishes at once for balance payment, posting
 * PaySuccessEvent in the Alipay and balance cases.
 */
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.GoPaymentPost;
import com.lc.xdedu.conn.PaymentIndexNewPost;
import com.lc.xdedu.dialog.KeyboardDialog;
import com.lc.xdedu.entity.AddressDataItem;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.eventbus.SecurityType;
import com.lc.xdedu.httpresult.GoPaymentResult;
import com.lc.xdedu.httpresult.PaymentIndexResult;
import com.lc.xdedu.pay.ALiPayAction;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.wxapi.WXPayEntryActivity;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouYinActivity extends BaseActivity {

    @BindView(R.id.subject_tv)
    TextView subject_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.header_address_username_tv)
    TextView header_address_username_tv;
    @BindView(R.id.header_address_phone_tv)
    TextView header_address_phone_tv;
    @BindView(R.id.header_address_address_tv)
    TextView header_address_address_tv;
    /**
     * Made visible by setAddressInfoData once an address is picked from the address list.
     */
    @BindView(R.id.header_address_address_layout)
    LinearLayout hAddressInfoLayout;
    /**
     * The three checkboxes mirror paytype; each method tap in onViewClicked checks one box and
     * unchecks the other two.
     */
    @BindView(R.id.syt_wx_checkbox)
    CheckBox wxCheckbox;
    @BindView(R.id.syt_zfb_checkbox)
    CheckBox aliCheckbox;
    @BindView(R.id.syt_ye_checkbox)
    CheckBox YueCheckbox;


    /**
     * Price from the index response, "0.00" when empty; shown on screen, copied to
     * WXPayEntryActivity.price and passed to KeyboardDialog.
     */
    private String order_price;

    /**
     * Only read here when a KeyboardDialog is built in gotoPay.
     */
    public String comeType = "0";
    /**
     * Set from the response's ifyepay and set to "1" by onEvent; passed to each new
     * KeyboardDialog.
     */
    public String passType = "0";
    /**
     * Selected method: 1 sends WeChat pay, 2 sends Alipay, 3 sends balance pay with a password; it
     * starts at 1, so the WeChat path runs if no method is tapped.
     */
    private int paytype = 1;
    /**
     * When the response sets this to "1", the pay button shows a toast and sends nothing.
     */
    private String rich;
    /**
     * Only a code 200 response changes the screen; any other code leaves the fields and labels
     * unchanged.
     */
    private PaymentIndexNewPost mPaymentIndexPost = new PaymentIndexNewPost(new AsyCallBack<PaymentIndexResult>() {
        @Override
        public void onSuccess(String toast, int type, PaymentIndexResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                rich = result.data.rich;
                passType = result.data.ifyepay;
                // An empty price falls back to "0.00", so the price line shows "¥0.00" instead of
                // a bare currency sign.
                order_price = TextUtils.isEmpty(result.data.price) ? "0.00" : result.data.price;
                String intro = TextUtils.isEmpty(result.data.title) ? "-" : result.data.title;
                subject_tv.setText(TextUtil.getHtmlTextview(context, "#000000", "科目名称\t\t", intro, ""));
                price_tv.setText(TextUtil.getHtmlTextview(context, "#ff6905", "支付金额\t\t", "¥" + order_price, ""));
                // Empty when there is no default address, which makes the pay button stop with a
                // toast until onAddressEvent supplies one.
                member_address_id = TextUtils.isEmpty(result.data.addrs.id) ? "" : result.data.addrs.id;
                header_address_username_tv.setText(TextUtils.isEmpty(result.data.addrs.sname) ? "暂无默认地址" : result.data.addrs.sname);
                header_address_phone_tv.setText(TextUtils.isEmpty(result.data.addrs.mobile) ? "" : result.data.addrs.mobile);
                // The placeholder appears only when province, city, country and address are all
                // empty; otherwise the four parts are joined with tabs, even if some are empty.
                header_address_address_tv.setText(TextUtils.isEmpty(result.data.addrs.province) && TextUtils.isEmpty(result.data.addrs.city) && TextUtils.isEmpty(result.data.addrs.country) && TextUtils.isEmpty(result.data.addrs.address) ? "请选择" : result.data.addrs.province + "\t" + result.data.addrs.city + "\t" + result.data.addrs.country + "\t" + result.data.addrs.address);
            }
        }
    });
    private String member_address_id;
    /**
     * 支付信息
     */
    private GoPaymentPost orderMoneyPayPost = new GoPaymentPost(new AsyCallBack<GoPaymentResult>() {
        @Override
        public void onSuccess(String toast, int type, GoPaymentResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                switch (paytype) {
                    case 1:
                        WXPayEntryActivity.price = order_price;
                        WXPayEntryActivity.out_trade_no = result.data.trade_no;
                        // The static price and trade number are set on WXPayEntryActivity before
                        // pay starts, and total_fee goes through MoneyUtils.getWXPrice before
                        // being turned into a string.
                        BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", result.data.trade_no, MoneyUtils.getWXPrice(result.data.total_fee) + "");
                        break;
                    case 2:
                        try {
                            // On Alipay success the action posts PaySuccessEvent and closes this
                            // screen; onEnd does nothing, and an exception while building or
                            // starting the action is only printed.
                            new ALiPayAction(ShouYinActivity.this, "http://www.shop.example/interfaces/Alipay/notifyurl") {

                                @Override
                                protected void onSuccess() {
                                    EventBus.getDefault().post(new PaySuccessEvent());
                                    finish();
                                }

                                @Override
                                protected void onEnd() {

                                }
                            }.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", result.data.trade_no, result.data.total_fee);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // For balance pay a code 200 reply is taken as paid, so the success event is
                    // posted and both the course detail screen and this one are closed.
                    case 3:
                        EventBus.getDefault().post(new PaySuccessEvent());
                        ActivityStack.finishActivity(CourseDetailNewActivity.class);
                        finish();
                        break;
                }
            } else {
                // Any non-200 reply, for any method, shows the server's message.
                ToastUtils.showLong(result.message);
            }
        }
    });
    /**
     * Kept as a field so the inputFinish callback can dismiss the same dialog before sending the
     * request.
     */
    public KeyboardDialog keyboardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyin_layout);
        ButterKnife.bind(this);
        setTitleName(R.string.syt);
        initData();
    }

    private void initData() {
        // The chained assignment gives both requests the same "id" extra; the index request starts
        // at once and fills the screen when it returns.
        orderMoneyPayPost.id = mPaymentIndexPost.id = getIntent().getStringExtra("id");
        mPaymentIndexPost.execute();
    }

    /**
     * Starts the screen with "order_price" and "order_num" extras; initData reads only the "id"
     * extra.
     */
    public static void launchActivity(Context context, String order_price, String order_num) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("order_price", order_price)
                .putExtra("order_num", order_num));
    }

    /**
     * Starts the screen with the "id" extra that initData passes to both requests.
     */
    public static void launchActivity(Context context, String id) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("id", id));
    }

    /**
     * EventBus delivers an AddressDataItem here, which replaces the shown address and the address
     * id sent with the payment.
     */
    @Subscribe
    public void onAddressEvent(AddressDataItem item) {
        setAddressInfoData(item);
    }

    public void setAddressInfoData(AddressDataItem item) {
        hAddressInfoLayout.setVisibility(View.VISIBLE);
        member_address_id = item.id + "";
        header_address_username_tv.setText(item.sname);
        header_address_phone_tv.setText(item.mobile);
        header_address_address_tv.setText(item.province + " " + item.city + " " + item.country + " " + item.address);
    }


    /**
     * 支付方式点击事件
     */
    @OnClick({R.id.syt_wx_layout, R.id.syt_zfb_layout, R.id.syt_pay_tv,R.id.syt_ye_layout,R.id.header_address_layout})
    public void onViewClicked(View view) {
        // Drops a tap that Utils.notFastClick rejects, on top of the debouncing listener the view
        // binding installs.
        if (!Utils.notFastClick()) return;
        switch (view.getId()) {
            case R.id.header_address_layout:
                startActivity(new Intent(context, AddressListActivity.class).putExtra("isOrder", true));
                break;
            case R.id.syt_wx_layout:
                //点击微信
                paytype = 1;
                wxCheckbox.setChecked(true);
                aliCheckbox.setChecked(false);
                YueCheckbox.setChecked(false);
                break;
            case R.id.syt_zfb_layout:
                //点击支付宝
                paytype = 2;
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(true);
                YueCheckbox.setChecked(false);
                break;
            case R.id.syt_ye_layout:
                //点击余额支付
                paytype = 3;
                YueCheckbox.setChecked(true);
                wxCheckbox.setChecked(false);
                aliCheckbox.setChecked(false);
                break;
            case R.id.syt_pay_tv:
                // The already-purchased check runs before the address check, so a purchased course
                // never asks for an address.
                if("1".equals(rich)){
                    ToastUtils.showLong("已购买过这个课程");
                    return;
                }
                if(TextUtils.isEmpty(member_address_id)){
                    ToastUtils.showLong("请选择地址");
                    return;
                }
                //点击马上支付
                switch (paytype) {
                    case 3:
                        gotoPay();
                        break;
                    case 1:
                        orderMoneyPay("");
                        break;
                    case 2:
                        orderMoneyPay("");
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    //设置密码成功后的回调
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        // A SecurityType event marks the payment password as set, and the next KeyboardDialog
        // built in gotoPay receives that value.
        passType = "1";

    }

    /**
     * Fills paymodel and addid (plus password for paytype 3) and starts the request, whose reply
     * lands in orderMoneyPayPost's callback; any other paytype sends nothing.
     */
    public void orderMoneyPay(String password) {
        if (paytype == 1 || paytype == 2) {
            orderMoneyPayPost.paymodel = paytype;
            orderMoneyPayPost.addid = member_address_id;
            orderMoneyPayPost.execute();
        } else if (paytype == 3) {
            orderMoneyPayPost.paymodel = paytype;
            orderMoneyPayPost.password = password;
            orderMoneyPayPost.addid = member_address_id;
            orderMoneyPayPost.execute();
        }
    }

    public void gotoPay() {
        // A new dialog is built on each tap, carrying the current passType, comeType and
        // order_price.
        keyboardDialog = new KeyboardDialog(context, passType, comeType, order_price);

        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {

            @Override
            public void inputFinish(String password) {
                // The dialog is dismissed before the request starts; cancel and dismiss do
                // nothing, so closing the dialog sends no payment.
                keyboardDialog.dismiss();
                orderMoneyPay(password);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        }).show();
    }
}
