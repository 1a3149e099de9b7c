/*
 * Abstract base for picture-capable activities, built on AppPictureActivity, that fills in a
 * shared title bar, status-bar spacer, search field and offline banner for layouts holding
 * base_layout. onCreate registers with EventBus and makes the status bar light and transparent.
 * Each setContentView call runs init, which caches the bar's views in fields that the setters
 * read. NetWorkEvent posts re-check connectivity through BaseApplication and toggle the banner.
 * onDestroy unregisters, closes the shared loading dialog and releases ButterKnife bindings.
 */
package com.lc.xdedu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.eventbus.NetWorkEvent;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.zcx.helper.activity.AppPictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BasePictureActivity extends AppPictureActivity {
    private static BasePictureActivity topActivity;
    public Unbinder unbinder;

    public static BasePictureActivity getTopActivity() {
        return topActivity;
    }

    /**
     * Title bar root. It stays null when the layout lacks base_layout, and init then leaves every
     * other title field null too.
     */
    protected LinearLayout vg;
    protected ImageView leftView;
    protected TextView centerView;
    protected TextView rightView;
    protected FrameLayout notifibarLayout;
    protected FrameLayout titleLayout;
    protected TextView lineShadowView;
    /**
     * Search field in the title bar. onCreateCenterView looks it up, and it is null when the
     * layout has no search_et.
     */
    public EditText searchEditView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // The policy is installed before detectFileUriExposure is called on the builder, so the
        // installed VM policy has no detections.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Dark status-bar icons; the trailing 0 is the alpha of the tint drawn over the
        // transparent color.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this , getResources().getColor(R.color.transparent), 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Only the View overload binds ButterKnife; for resource-id layouts unbinder stays null,
        // which onDestroy tolerates.
        unbinder = ButterKnife.bind(this);
        init(getIntent());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init(getIntent());
    }

    /**
     * Runs the lookups only when base_layout exists; onCreateLeftView also finds the shadow line
     * used by setLineIsShow.
     */
    private void init(Intent intent) {
        vg = (LinearLayout) findViewById(R.id.base_layout);
        if (vg == null)
            return;

        onNotifibarHight();
        onCreateLeftView();
        onCreateCenterView();
        onCreateRightView();
        onCreateNetworkAlertLayout();
    }

    /**
     * color is a color resource id. Unlike the other base activity, this does not hide the shadow
     * line. vg must be non-null.
     */
    @Override
    public void setTitleColor(int color) {
        vg.setBackgroundColor(getResources().getColor(color));

    }

    /**
     * Sizes the status-bar spacer from PropertyUtils; any exception is ignored and leaves the
     * spacer as laid out.
     */
    public void onNotifibarHight() {
        try {
            notifibarLayout = (FrameLayout) findViewById(R.id.base_notifibar_layout);
            if (null != notifibarLayout) {
                ConverUtils.setStatusBarHeight(notifibarLayout, PropertyUtils.getNoticeHeight(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Defaults the left button to mBackListener so it behaves like the back key.
     */
    public View onCreateLeftView() {
        leftView = (ImageView) this.findViewById(R.id.base_left_iv);
        lineShadowView = findViewById(R.id.base_line_shadow_tv);
        if (leftView != null) {
            leftView.setOnClickListener(mBackListener);
            return leftView;
        }
        return null;
    }

    /**
     * Also caches the search field and title container. Selecting the title allows marquee
     * scrolling when the layout asks for it.
     */
    public View onCreateCenterView() {
        centerView = (TextView) this.findViewById(R.id.base_title_tv);
        searchEditView = (EditText) this.findViewById(R.id.search_et);
        titleLayout = (FrameLayout) this.findViewById(R.id.base_name_layout);
        if (centerView != null) {
            centerView.setSelected(true);
            return centerView;
        }
        return null;
    }

    /**
     * Stores the right-hand title view used by the setRight methods.
     */
    public View onCreateRightView() {
        rightView = (TextView) this.findViewById(R.id.base_title_right_tv);
        if (leftView != null) {
            return leftView;
        }
        return null;
    }

    public void setLineIsShow(boolean isShow){
        if (lineShadowView != null){
            lineShadowView.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }
    public void setTitleLayoutIsShow(boolean isShow){
        if (titleLayout != null){
            titleLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public void setBaseLayoutIsShow(boolean isShow){
        if (vg != null){
            vg.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Silently does nothing when the layout has no search field.
     */
    public void setSearchViewIsShow(boolean isShow){
        if (searchEditView != null){
            searchEditView.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no title view.
     */
    public void setTitleName(CharSequence text) {
        if (centerView != null && centerView instanceof TextView) {
            ((TextView) centerView).setText(text);
        }
    }

    public void setTitleName(int textID) {
        if (centerView != null && centerView instanceof TextView) {
            ((TextView) centerView).setText(getString(textID));
        }
    }

    /**
     * Adds the drawable to the right of the title with 30 pixels of padding.
     */
    public void setTitleName(int textID, int rightDrawable) {
        if (centerView != null && centerView instanceof TextView) {
            ((TextView) centerView).setText(getString(textID));
            ((TextView) centerView).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(rightDrawable), null);
            ((TextView) centerView).setCompoundDrawablePadding(30);
        }
    }

    /**
     * resID of 0 or below keeps the background; a null listener puts back the default back action.
     */
    public void setLeftButton(int resID, View.OnClickListener listener) {
        if (null == leftView)
            return;
        if (resID > 0)
            leftView.setBackgroundDrawable(getResources().getDrawable(resID));
        if (null == listener) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(listener);
        }
    }

    /**
     * Unlike the other base activity, this sets the background rather than the image content, and
     * it needs leftView to be non-null.
     */
    public void setLeftButtonImg(int resID) {
        if (resID > 0)
            leftView.setBackgroundDrawable(getResources().getDrawable(resID));
    }

    /**
     * No null check on leftView here, so the layout must have base_left_iv.
     */
    public void setLeftButton(View.OnClickListener listener) {
        if (null == listener) {
            leftView.setOnClickListener(mBackListener);
        } else {
            leftView.setOnClickListener(listener);
        }
    }

    public void setTitleClick(View.OnClickListener listener) {
        if (listener != null) {
            centerView.setOnClickListener(listener);
        }
    }

    public void setLeftButtonIsShow(boolean isShow) {
        leftView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the text so that only the background drawable is visible.
     */
    public void setRightButtonImg(int resID) {
        if (resID > 0) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setBackgroundDrawable(getResources().getDrawable(resID));
            rightView.setText(null);
        }
    }

    /**
     * textID of 0 or below skips the text and visibility change but still attaches the listener.
     */
    public void setRightName(int textID, View.OnClickListener listener) {
        if (textID > 0) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(textID);
        }
        if (listener != null) {
            rightView.setOnClickListener(listener);
        }

    }

    public void setRightName(CharSequence text) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(text);

    }

    public void setRightName(int textID) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(textID);
    }

    /**
     * Expects a View visibility constant.
     */
    public void setRightButtonIsShow(int vis) {
        rightView.setVisibility(vis);
    }

    public void setRightButton(View.OnClickListener listener) {
        if (listener != null) {
            rightView.setOnClickListener(listener);
        }
    }

    protected LinearLayout alertView;
    public void onCreateNetworkAlertLayout() {
        alertView = (LinearLayout) findViewById(R.id.title_networkalert_layout);
        refreshNetworkAlertView();
    }

    /**
     * Attaches the settings-opening listener again on every toggle; tapping the banner launches
     * the system settings screen.
     */
    public void toggleAlertView(boolean isAlert) {
        if (alertView != null) {
            alertView.setVisibility(isAlert ? View.VISIBLE : View.GONE);
            alertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * The banner shows exactly when BaseApplication reports the network as unavailable.
     */
    public void refreshNetworkAlertView() {
        toggleAlertView(!(((BaseApplication) getApplication()).isNetworkAvailable()));
    }

    /**
     * Always returns false once back handling has run.
     */
    public boolean onBackEvent() {
        onBackPressed();
        return false;
    }

    protected View.OnClickListener mBackListener = new View.OnClickListener() {

        @Override
        public void onClick(View paramView) {
            onBackEvent();
        }
    };

    public void onRightClick(View v) {
    }

    /**
     * Closes the soft keyboard first; exceptions from the superclass are swallowed so back never
     * crashes here.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(this.getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
        try {
            super.onBackPressed();
        } catch (Exception e) {

        }

    }

    /**
     * Runs on the posting thread under EventBus's default thread mode.
     */
    @Subscribe
    public void onNetworkEvent(NetWorkEvent networkEvent) {
        refreshNetworkAlertView();
    }

    /**
     * Closes the application-wide loading dialog so it does not outlive this screen, then
     * unregisters and unbinds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BaseApplication.loadingDialog != null
                && BaseApplication.loadingDialog.isShowing()) {
            BaseApplication.loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
