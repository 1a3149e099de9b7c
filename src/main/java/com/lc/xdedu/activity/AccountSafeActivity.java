// Account safety screen (opened from SettingActivity): the bound phone (opens ChangeBindPhoneActivity,
// which finishes this screen after a change), the login password (ChangePasswordActivity), and cancelling
// the account (AffirmDialog, then Member/cancellation; code 200 clears the local login as PersonalInfoActivity does).
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.MemberCancellationPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.eventbus.MyLoginEvent;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen keeps no account data of its own: the phone number and the password label are read
 * from BaseApplication.basePreferences, and the only request it owns is the cancellation below.
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One cancellation request belongs to each screen instance. This callback overrides only
     * onSuccess and acts only on code 200, so any other code leaves the stored login and this
     * screen in place.
     */
    private MemberCancellationPost memberCancellationPost = new MemberCancellationPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            if (result.code == 200) {
                // The local login is cleared before the screen closes.
                clearData();
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        setTitleName("账号与安全");
        findViewById(R.id.account_safe_phone_layout).setOnClickListener(this);
        findViewById(R.id.account_safe_password_layout).setOnClickListener(this);
        findViewById(R.id.account_safe_cancel_layout).setOnClickListener(this);
    }

    /**
     * The labels are re-read on every resume, not once in onCreate, so whatever
     * ChangeBindPhoneActivity or ChangePasswordActivity saved to basePreferences shows when the
     * user returns. IsSetPwd true gives 修改密码, and false gives 设置密码.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.account_safe_phone_tv)).setText(BaseApplication.basePreferences.getPhone());
        ((TextView) findViewById(R.id.account_safe_password_tv)).setText(BaseApplication.basePreferences.IsSetPwd() ? "修改密码" : "设置密码");
    }

    @Override
    public void onClick(View v) {
        // A tap that Utils.notFastClick rejects is dropped before any row is handled.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.account_safe_phone_layout:
                startVerifyActivity(ChangeBindPhoneActivity.class);
                break;
            case R.id.account_safe_password_layout:
                startVerifyActivity(ChangePasswordActivity.class);
                break;
            case R.id.account_safe_cancel_layout:
                // The account is cancelled only from onAffirm. onCancle is empty, so dismissing
                // the dialog sends nothing.
                new AffirmDialog(context, "确定要注销账号吗？") {
                    @Override
                    public void onAffirm() {
                        memberCancellationPost.execute();
                    }

                    @Override
                    public void onCancle() {
                    }
                }.show();
                break;
        }
    }

    /**
     * The same clearing as PersonalInfoActivity.clearData.
     */
    private void clearData() {
        // The member id, token, phone, nickname and avatar are each overwritten with an empty
        // string. Only after that is MyLoginEvent(0) posted, so subscribers that read the
        // preferences see the cleared values.
        BaseApplication.basePreferences.saveMemberId("");
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.savePhone("");
        BaseApplication.basePreferences.saveNickname("");
        BaseApplication.basePreferences.saveAvatar("");
        EventBus.getDefault().post(new MyLoginEvent(0));
    }
}
