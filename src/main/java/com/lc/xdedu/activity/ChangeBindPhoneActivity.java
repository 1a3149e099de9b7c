/*
 * Changes the account's bound phone in two verification steps. One code is requested for the
 * stored current phone (type "for") and one for the entered new phone (type "rep"); each starts
 * its own button countdown when the server answers 200. The apply button checks that the new phone
 * and both codes are filled, then posts the old and new phone with both codes. On success the new
 * number is saved to preferences, and both this screen and AccountSafeActivity close. The layout
 * is inflated asynchronously, so views are bound only in onAsyLayoutInit.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lc.xdedu.conn.AuthChangePost;
import com.lc.xdedu.conn.MemberGetCodePost;
import com.lc.xdedu.httpresult.SmsCodeResult;
import com.lc.xdedu.utils.PhoneUtils;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

/**
 * ============================================
 * description:修改绑定手机号
 */
public class ChangeBindPhoneActivity extends BaseActivity {

    @BindView(R.id.forget_phone_et)
    TextView phoneEt;
    @BindView(R.id.forget_code_et)
    EditText codeEt;
    @BindView(R.id.forget_phone_getver)
    AppGetVerification getVerification;  // 获取验证码
    @BindView(R.id.new_phone_getver)
    AppGetVerification getVerificationNew;  // 获取新手机号验证码

    @BindView(R.id.new_phone_et)
    AppUsername new_phone_et;
    @BindView(R.id.new_code_et)
    EditText new_code_et;


    /**
     * Set just before each code request and read when its response arrives, to choose which
     * countdown to start; it reflects the most recent code button pressed.
     */
    private boolean is_old_code;
    private MemberGetCodePost getCodePost = new MemberGetCodePost(new AsyCallBack<SmsCodeResult>() {

        // The server message is shown whatever the code; the countdown starts only on 200, so the
        // user can retry otherwise.
        public void onSuccess(String toast, int type, SmsCodeResult o) throws Exception {
            ToastUtils.showShort(o.message);
            if (o.code == 200) {
                if (is_old_code) {
                    getVerification.startCountDown();
                } else {
                    getVerificationNew.startCountDown();

                }
            }
        }
    });

    private AuthChangePost authChangePost = new AuthChangePost(new AsyCallBack<BaseDataResult>() {

        // Saves authChangePost.newmobile, the number actually sent, rather than rereading the
        // input field.
        public void onSuccess(String toast, int type, BaseDataResult o) throws Exception {
            if (o.code == 200) {
                BaseApplication.basePreferences.savePhone(authChangePost.newmobile);
                ActivityStack.finishActivity(AccountSafeActivity.class);
                finish();
            }
            // Shown on success and on failure alike.
            ToastUtils.showShort(o.message);
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_bind_phone);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        // Binding happens here instead of in onCreate, because the views exist only after the
        // asynchronous layout completes.
        ButterKnife.bind(this);
        setTitleName(R.string.change_bind_phone);
        // Shows the stored phone through PhoneUtils.getAsteriskPhone rather than in full.
        phoneEt.setText(PhoneUtils.getAsteriskPhone(BaseApplication.basePreferences.getPhone()));
    }


    @OnClick({R.id.forget_phone_getver, R.id.forget_apply_btn, R.id.new_phone_getver})
    public void onViewClicked(View v) {
        if (!Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.forget_phone_getver:
                is_old_code = true;
                try {
                    // The old-phone code goes to the number in preferences, not to anything typed
                    // on screen.
                    getCodePost.mobile = BaseApplication.basePreferences.getPhone();
                    getCodePost.type = "for";
                    getCodePost.execute();
                } catch (Exception e) {

                }
                break;
            case R.id.new_phone_getver:
                is_old_code = false;
                String code_et = null;
                try {
                    code_et = new_phone_et.getTextString();
                    // Stops before any request when the new phone field is empty, so no countdown
                    // starts.
                    if (TextUtils.isEmpty(code_et)) {
                        ToastUtils.showLong("请输入新手机号");
                        return;
                    }
                    getCodePost.mobile = code_et;
                    getCodePost.type = "rep";
                    getCodePost.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.forget_apply_btn:
                try {
                    String code = codeEt.getEditableText().toString().trim();
                    authChangePost.oldmobile = BaseApplication.basePreferences.getPhone();
                    String newphone = new_phone_et.getTextString();
                    String newcode = new_code_et.getText().toString().trim();
                    // The checks run in the order new phone, old code, new code; the first empty
                    // field shows its message and stops the submit. For the two code fields the
                    // message is the field's hint.
                    if (TextUtils.isEmpty(newphone)) {
                        ToastUtils.showLong("请输入新手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(codeEt.getHint());
                        return;
                    }
                    if (TextUtils.isEmpty(newcode)) {
                        ToastUtils.showShort(new_code_et.getHint());
                        return;
                    }
                    authChangePost.newmobile = new_phone_et.getTextString();
                    authChangePost.newcode = newcode;
                    authChangePost.oldcode = code;
                    authChangePost.execute(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
