/*
 * Lets the user either change an existing login password or set a first one, chosen by a stored
 * preference flag read once in onCreate. When the flag is true, the old-password row is shown and
 * a tap on the completion button sends the old and new values through UpdatePasswordPost.
 * Otherwise the row is removed and only the new value goes through SetPasswordPost. Both callbacks
 * toast the server message and close the screen on code 200. Two toggle views switch the old and
 * new fields between masked and plain text.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.SetPasswordPost;
import com.lc.xdedu.conn.UpdatePasswordPost;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.changepsw_oldpsw_et)
    MyPassWord oldpswEt;
    @BindView(R.id.changepsw_newpsw_et)
    MyPassWord newpswEt;
    @BindView(R.id.changepsw_confirmpsw_et)
    MyPassWord confirmpswEt;
    @BindView(R.id.old_password_visible1)
    VisibleView oldVisible;
    @BindView(R.id.new_password_visible)
    VisibleView newVisible;
    @BindView(R.id.old_psd)
    LinearLayout old_psd;

    /**
     * Read once in onCreate; it decides both whether the old-password row shows and which of the
     * two requests the click sends.
     */
    private boolean IsSetPwd;

    private UpdatePasswordPost updatePasswordPost = new UpdatePasswordPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 200) {
                finish();
            }
        }
    });

    private SetPasswordPost setPasswordPost = new SetPasswordPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 200) {
                // Records the flag so that the next time this screen opens it shows the
                // old-password row and sends the update request.
                BaseApplication.basePreferences.saveIsSetPwd(true);
                finish();
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_layout);
        ButterKnife.bind(this);
        setTitleName(R.string.change_login_password);
        IsSetPwd = BaseApplication.basePreferences.IsSetPwd();
        // GONE rather than INVISIBLE, so the hidden row also takes no layout space.
        old_psd.setVisibility(IsSetPwd ? View.VISIBLE : View.GONE);
        oldVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean b) {
                // The field receives the inverse of the toggle's checked state; the new-password
                // toggle below does the same.
                oldpswEt.isPassword(!b);
            }
        });
        newVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean b) {
                newpswEt.isPassword(!b);
            }
        });
    }

    @OnClick(R.id.changepsw_complet_tv)
    public void onViewClicked() {
        // Repeated taps are filtered here as well as by the debouncing listener set up in the view
        // binding.
        if (Utils.notFastClick()) {
            try {
                if (IsSetPwd) {
                    updatePasswordPost.oldpassword = oldpswEt.getTextString(null);
                    // The confirmation field reads its text with the new-password field as
                    // argument, and that result is sent as the new password; the old field passes
                    // null instead.
                    updatePasswordPost.newpassword = confirmpswEt.getTextString(newpswEt);
                    updatePasswordPost.execute();
                } else {
                    setPasswordPost.password = confirmpswEt.getTextString(newpswEt);
                    setPasswordPost.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
