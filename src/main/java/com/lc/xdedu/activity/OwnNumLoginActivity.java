/*
 * Shows the phone number saved as the user's own number and handles taps on four views. One tap
 * opens LoginActivity for another way of logging in, the login button only shows a toast, and the
 * two agreement links open WebActivity with a title and a page. ButterKnife.bind runs right after
 * setContentView, so mobile_txt is set before initData writes to it.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.utils.PhoneUtils;
import com.lc.xdedu.utils.Utils;

public class OwnNumLoginActivity extends BaseActivity {

    @BindView(R.id.mobile_txt)
    TextView mobile_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_num_login);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // readOwnNum gives the saved number, which is passed through PhoneUtils.getAsteriskPhone
        // before it is displayed.
        mobile_txt.setText(PhoneUtils.getAsteriskPhone(BaseApplication.basePreferences.readOwnNum()));
    }

    @OnClick({R.id.other_login_txt, R.id.login_btn, R.id.regist_user_agreen_tv, R.id.regist_private_agreen_tv})
    public void onClick(View view) {
        // Taps that notFastClick turns down are dropped. This check comes on top of the debouncing
        // listener that the binding installs on each view.
        if (Utils.notFastClick()) {
            switch (view.getId()) {
                case R.id.other_login_txt:
                    startVerifyActivity(LoginActivity.class);
                    break;

                case R.id.login_btn:
                    // 本机号码一键登录
                    ToastUtils.showLong("本机号码一键登录");
                    break;

                case R.id.regist_user_agreen_tv:
                    // 跳往注册用户协议
                    WebActivity.launchActivity(context, "用户服务条款", "http://www.app.example/interfaces/Other/about/id/4.html");
                    break;

                case R.id.regist_private_agreen_tv:
                    // 跳往注册隐私协议
                    WebActivity.launchActivity(context, "隐私协议", "http://www.app.example/interfaces/Other/about/id/5.html");
                    break;

                default:
                    break;
            }
        }
    }
}
