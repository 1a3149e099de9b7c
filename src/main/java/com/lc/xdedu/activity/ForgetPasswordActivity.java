/*
 * Password reset screen: the user requests an SMS code for a phone number, enters it, and sets a
 * new password twice. The code request posts the number with type "for". On a 200 reply the
 * returned code is kept in sms_code and the button's countdown starts. Submit checks the typed
 * code against sms_code locally before posting mobile, code and new password, and a 200 reply
 * closes the screen. Views are bound in onAsyLayoutInit, the callback after setContentViewAsy, so
 * the fields are null before it runs.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.ForgetLoginPswPost;
import com.lc.xdedu.conn.MemberGetCodePost;
import com.lc.xdedu.httpresult.SmsCodeResult;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.forget_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.forget_code_et)
    EditText codeEt;
    @BindView(R.id.forget_phone_getver)
    AppGetVerification getVerification;
    @BindView(R.id.forget_password_et1)
    MyPassWord passwordEt1;
    @BindView(R.id.forget_name_visible)
    VisibleView mVisibleView;
    @BindView(R.id.forget_password_et2)
    MyPassWord passwordEt2;

    /**
     * Starts empty, so a submit before any successful code request cannot match. An empty typed
     * code is rejected earlier by the isEmpty check.
     */
    private String sms_code = "";


    private MemberGetCodePost getCodePost = new MemberGetCodePost(new AsyCallBack<SmsCodeResult>() {
        @Override
        public void onSuccess(String toast, int type, SmsCodeResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code ==200){
                sms_code = result.data;
                getVerification.startCountDown();
            }
        }
    });

    private ForgetLoginPswPost forgetLoginPswPost = new ForgetLoginPswPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code ==200){
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget_password_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        mVisibleView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isChecked) {
                // Checked means visible, so password mode is turned off. Only the first password
                // field follows the toggle.
                passwordEt1.isPassword(!isChecked);
            }
        });
    }

    @OnClick({R.id.forget_apply_btn,R.id.forget_phone_getver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_phone_getver:
                // Any exception while reading the number or starting the request is swallowed, and
                // the request is then skipped.
                try {
                    getCodePost.mobile= phoneEt.getTextString();
                    getCodePost.type = "for";
                    getCodePost.execute();
                }catch (Exception e){

                }
                break;
            case R.id.forget_apply_btn:
                try {
                    String  code = codeEt.getEditableText().toString().trim();
                    forgetLoginPswPost.mobile = phoneEt.getTextString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(codeEt.getHint());
                    } else if(!code.equals(sms_code)){
                        ToastUtils.showShort("请输入正确的验证码");
                    } else {
                        forgetLoginPswPost.code = code;
                        // An exception from either password read jumps to the catch below and
                        // skips execute.
                        String pass1 = passwordEt1.getTextString(null);
                        // checks the second entry against the first
                        passwordEt2.getTextString(passwordEt1);
                        forgetLoginPswPost.password = pass1;
                        forgetLoginPswPost.execute(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }
}
