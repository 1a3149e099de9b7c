/*
 * Runs the sign-in screen with two modes, password and SMS code, chosen by currentTab and
 * reflected on screen by refreshUiByStatus. Clicks arrive through onViewClicked, which checks the
 * agreement box and the input, fills the shared loginPost or getCodePost request object and sends
 * it; their callbacks react to the server's result code. A successful login saves the token, phone
 * and member id, posts two EventBus events, runs any callback parked by CheckLoginStartActivity
 * and closes the screen. The static loginCallBack links that gate to this activity and is cleared
 * on success or on destruction.
 */
package com.lc.xdedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.LoginPost;
import com.lc.xdedu.conn.MemberGetCodePost;
import com.lc.xdedu.eventbus.CarNumberEvent;
import com.lc.xdedu.eventbus.MyLoginEvent;
import com.lc.xdedu.httpresult.LoginResult;
import com.lc.xdedu.httpresult.SmsCodeResult;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone_et)
    AppUsername mPhoneEt;
    @BindView(R.id.login_password_et_layout)
    LinearLayout passwordEtLayout;
    @BindView(R.id.login_password_et)
    MyPassWord mPasswordEt;
    @BindView(R.id.login_name_visible)
    VisibleView mVisibleView;

    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_edit_code_layout)
    LinearLayout codeEtLayout;
    @BindView(R.id.login_code_et)
    EditText loginCodeEt;
    @BindView(R.id.login_phone_getver)
    AppGetVerification getVerification;
    @BindView(R.id.login_type_tv)
    TextView login_type_tv;
    @BindView(R.id.username_login)
    TextView username_login;
    @BindView(R.id.login_login_tv)
    TextView login_login_tv;
    @BindView(R.id.username_login_view)
    View username_login_view;
    @BindView(R.id.login_forget_psw_tv)
    TextView login_forget_psw_tv;

    @BindView(R.id.title_line_img)
    TextView title_line_img;
    @BindView(R.id.regist_checkbox)
    CheckBox regist_checkbox;

    // 0：账号密码登录，1：验证码登录
    private int currentTab = 0;

    /**
     * The server's message is toasted whatever the result, so a failed request still gives
     * feedback; the button's countdown starts only on code 200.
     */
    private MemberGetCodePost getCodePost = new MemberGetCodePost(new AsyCallBack<SmsCodeResult>() {
        @Override
        public void onSuccess(String toast, int type, SmsCodeResult result)  {
            ToastUtils.showShort(result.message);
            if (result.code == 200){
                getVerification.startCountDown();
            }
        }
    });

    /**
     * On code 200 the token is stored only when non-empty, so a blank token never replaces a saved
     * one. The member id is stored too, and CheckLoginStartActivity treats an empty member id as
     * logged out. Both events are posted and a gate's stored callback runs before finish() closes
     * the screen.
     */
    private LoginPost loginPost = new LoginPost(new AsyCallBack<LoginResult>() {
        @Override
        public void onSuccess(String toast, int type, LoginResult result)  {
            if (result.code == 200){
                if (!TextUtils.isEmpty(loginPost.token)){
                    BaseApplication.basePreferences.saveToken(loginPost.token);
                }
                BaseApplication.basePreferences.savePhone(loginPost.mobile);
                BaseApplication.basePreferences.saveMemberId(result.data);

                EventBus.getDefault().post(new CarNumberEvent());
                EventBus.getDefault().post(new MyLoginEvent(1));
                // The callback is taken and the static field cleared before it runs, so a parked
                // callback fires at most once and onDestroy finds nothing left to drop.
                LoginCallBack gated = loginCallBack;
                loginCallBack = null;
                if (gated != null) {
                    gated.login();
                }
                finish();
            }else {
                ToastUtils.showShort(result.message);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set asynchronously, and the bound view fields stay null until
        // ButterKnife.bind runs in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_login_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        super.onAsyLayoutInit(bundle);
        /**
         * 绑定
         */
        ButterKnife.bind(this);
        setTitleColor(R.color.transparent);

        setLeftButtonImg(R.mipmap.icon_base_title_back);
        initOtherViews();
        // Runs after binding and setup because it touches the bound views.
        refreshUiByStatus();
    }

    /**
     * Each tab shows the link to the other one: tab 0 shows the password row, the forget-password
     * link, username_login_view and the code-login link login_login_tv, and hides username_login
     * and the code row; tab 1 inverts every one of these.
     */
    private void refreshUiByStatus() {
        login_type_tv.setText(currentTab == 0 ? "账号密码登陆":"验证码登陆");
        username_login.setVisibility(currentTab == 0 ? View.GONE :View.VISIBLE);
        login_login_tv.setVisibility(currentTab == 0 ? View.VISIBLE :View.GONE);
        username_login_view.setVisibility(currentTab == 0 ? View.VISIBLE :View.GONE);
        login_forget_psw_tv.setVisibility(currentTab == 0 ? View.VISIBLE :View.GONE);
        codeEtLayout.setVisibility(currentTab == 0 ? View.GONE :View.VISIBLE);
        passwordEtLayout.setVisibility(currentTab == 0 ? View.VISIBLE :View.GONE);
    }

    /**
     * 异步加载页面切换后初始化其他控件
     */
    private void initOtherViews() {
        title_line_img.setVisibility(View.GONE);

        mVisibleView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View v, boolean isCheck) {
                mPasswordEt.isPassword(!isCheck);
            }
        });
    }


    /**
     * Receives clicks for all eight ids through the listeners set in LoginActivity_ViewBinding,
     * which dispatch here by view id.
     */
    @OnClick({R.id.login_btn, R.id.login_phone_getver, R.id.regist_user_agreen_tv, R.id.username_login,
            R.id.regist_private_agreen_tv,R.id.regist_user_fwtk_tv,R.id.login_login_tv, R.id.login_forget_psw_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // A login attempt in either mode stops here with a toast until the agreement box
                // is ticked.
                if (!regist_checkbox.isChecked()){
                    ToastUtils.showLong("请阅读并勾选同意服务条款和隐私协议");
                    break;
                }

                if (currentTab == 1){
                    // Only code mode checks its input before sending; an empty trimmed code shows
                    // the field's own hint as the toast.
                    if (TextUtils.isEmpty(loginCodeEt.getText().toString().trim())){
                        ToastUtils.showLong(loginCodeEt.getHint());
                        break;
                    }
                }

                try {
                    // The one loginPost instance carries the inputs, and its success callback
                    // reads mobile and token back from this same object.
                    loginPost.mobile = mPhoneEt.getTextString();
                    if (currentTab == 0){
                        loginPost.password = mPasswordEt.getTextString(null);
                    }
                    if (currentTab == 1){
                        loginPost.yzm = loginCodeEt.getText().toString().trim();
                    }

                    // The server's type code comes from the tab: tab 1 (SMS code) sends 2, tab 0
                    // (password) sends 3.
                    loginPost.type = currentTab == 1?2:3;
                    loginPost.execute(context, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.login_phone_getver:
                try {
                    getCodePost.mobile = mPhoneEt.getTextString();
                    // The code request is sent with type "reg"; any exception ends this case
                    // without a request or a message.
                    getCodePost.type = "reg";
                    getCodePost.execute();
                } catch (Exception e) {
                }
                break;
            case R.id.login_forget_psw_tv:
                startVerifyActivity(ForgetPasswordActivity.class);
                break;
            case R.id.username_login:
                // Switching tabs only changes currentTab and visibility, so text already typed in
                // either row is kept.
                currentTab = 0;
                refreshUiByStatus();
                break;
            case R.id.login_login_tv:
                currentTab = 1;
                refreshUiByStatus();
                break;
            case R.id.regist_user_agreen_tv:
                // Each agreement link opens in WebActivity under its title; the three pages differ
                // only by the id at the end of the path.
                WebActivity.launchActivity(context, "用户协议", "http://www.app-host.example/interfaces/Other/about/id/4.html");
                break;
            case R.id.regist_private_agreen_tv:
                WebActivity.launchActivity(context, "隐私协议", "http://www.app-host.example/interfaces/Other/about/id/5.html");
                break;
            case R.id.regist_user_fwtk_tv:
                WebActivity.launchActivity(context, "用户服务条款", "http://www.app-host.example/interfaces/Other/about/id/8.html");
                break;
        }
    }


    /**
     * Parked by CheckLoginStartActivity and consumed by a successful login; being static it is
     * shared by every LoginActivity instance, and only the most recently parked callback is kept.
     */
    public static LoginCallBack loginCallBack;

    /**
     * With a stored member id, the callback runs at once and this returns true. Otherwise the
     * login screen opens, the callback waits in the static field for a successful login, and this
     * returns false.
     */
    public static boolean CheckLoginStartActivity(Context context, LoginCallBack loginCallBack) {
        // Logged-in status depends only on whether the stored member id equals the empty string;
        // the token is not checked.
        if (BaseApplication.basePreferences.readMemberId().equals("")) {
            LoginActivity.loginCallBack = loginCallBack;
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        loginCallBack.login();
        return true;
    }


    @Override
    protected void onDestroy() {
        // Clearing the parked callback here drops it when the screen closes without a successful
        // login, so it never runs after a later, unrelated login.
        super.onDestroy();
        loginCallBack = null;
    }

    /**
     * Implemented by callers of CheckLoginStartActivity with the action that needs a logged-in
     * member.
     */
    public interface LoginCallBack {
        void login();
    }


}
