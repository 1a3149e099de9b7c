/*
 * Lets the user set a payment password after SMS verification. Tapping the get-code button
 * requests a code of type "pay" for the stored phone; a 200 reply keeps the returned code in
 * sms_code and starts the countdown. Tapping apply compares the typed code with that stored value
 * on the device, then reads both password fields and sends the phone, password and code through
 * forgetLoginPswPost. A 200 reply posts a SecurityType event on the default EventBus and closes
 * the screen.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.MemberGetCodePost;
import com.lc.xdedu.conn.SetPayPasswordPost;
import com.lc.xdedu.eventbus.SecurityType;
import com.lc.xdedu.httpresult.SmsCodeResult;
import com.lc.xdedu.utils.PhoneUtils;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

public class SettingPayPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_phone_et)
    TextView phoneEt;
    @BindView(R.id.forget_code_et)
    EditText codeEt;
    @BindView(R.id.forget_phone_getver)
    AppGetVerification getVerification;
    @BindView(R.id.forget_password_et1)
    MyPassWord passwordEt1;
    @BindView(R.id.forget_password_et2)
    MyPassWord passwordEt2;
    @BindView(R.id.forget_name_visible)
    VisibleView mVisibleView;
    /**
     * Holds the code from the last successful code request and starts empty, so any typed code
     * fails the match until a code has been fetched; for example, typing 1234 before tapping
     * get-code is rejected.
     */
    private String sms_code = "";

    private MemberGetCodePost getCodePost = new MemberGetCodePost(new AsyCallBack<SmsCodeResult>() {
        @Override
        public void onSuccess(String toast, int type, SmsCodeResult result) throws Exception {
            // The server message is shown for every reply, but the code is stored and the resend
            // countdown starts only when code is 200.
            ToastUtils.showShort(result.message);
            if (result.code == 200) {
                sms_code=result.data;
                getVerification.startCountDown();
            }
        }
    });
    private SetPayPasswordPost forgetLoginPswPost = new SetPayPasswordPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // Only a 200 reply notifies listeners and closes the screen; the message toast is
            // shown either way.
            if (result.code == 200) {
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
            ToastUtils.showShort(result.message);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs in onAsyLayoutInit, not here, so the bound view fields stay unset
        // until that callback has run.
        setContentViewAsy(R.layout.activity_set_pay_password_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName(R.string.setting_pay_password);
        // The label shows the stored phone after PhoneUtils.getAsteriskPhone, while both requests
        // send the unaltered stored phone.
        phoneEt.setText(PhoneUtils.getAsteriskPhone(BaseApplication.basePreferences.getPhone()));
        mVisibleView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                // Only the first password field follows the visibility toggle: a checked toggle
                // passes false to isPassword, an unchecked one passes true.
                passwordEt1.isPassword(!isCheck);
            }
        });
        // Both fields accept only the characters 0 to 9.
        passwordEt1.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        passwordEt2.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    @OnClick({R.id.forget_apply_btn, R.id.forget_phone_getver})
    public void onViewClicked(View view) {
        if (!Utils.notFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.forget_apply_btn:
                try {
                    String code = codeEt.getEditableText().toString().trim();
                    // The phone is set before the code is checked, so it is assigned even on
                    // attempts that are then rejected.
                    forgetLoginPswPost.mobile = BaseApplication.basePreferences.getPhone();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(codeEt.getHint());
                    } else if (!code.equals(sms_code)) {
                        ToastUtils.showShort("请输入正确的验证码");
                    } else {
                        // The result of the second field's call is discarded; if either call
                        // throws, the catch below runs and execute is skipped.
                        String password1 = passwordEt1.getTextInt(null);
                        passwordEt2.getTextInt(passwordEt1);
                        forgetLoginPswPost.password = password1;
                        forgetLoginPswPost.code = sms_code;
                        forgetLoginPswPost.execute(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.forget_phone_getver:
                try {
                    getCodePost.mobile = BaseApplication.basePreferences.getPhone();
                    getCodePost.type="pay";
                    // Any exception from building or sending the request is dropped without a
                    // message.
                    getCodePost.execute();
                } catch (Exception ignored) {
                }
        }
    }
}
