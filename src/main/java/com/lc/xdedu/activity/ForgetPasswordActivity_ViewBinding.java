/*
 * Binds ForgetPasswordActivity's phone field, code field, code button, two password fields and
 * visibility toggle from a root view, typed as the custom view classes the activity declares.
 * Clicks on the code button and the apply button both go to onViewClicked. The apply button is not
 * a field, so only view2131296672 holds it, for unbind. unbind nulls target and the six fields and
 * removes both listeners, so a second call throws.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyPassWord;
import com.lc.xdedu.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View view2131296679;
    private View view2131296672;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the root, so the layout must be in place first, which ButterKnife.bind
        // in onAsyLayoutInit ensures.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.forget_phone_et, "field 'phoneEt'", AppUsername.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forget_phone_getver, "field 'getVerification' and method 'onViewClicked'");
        // castView fails unless the view is an AppGetVerification, the type the activity needs for
        // startCountDown.
        target.getVerification = Utils.castView(view, R.id.forget_phone_getver, "field 'getVerification'", AppGetVerification.class);
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.passwordEt1 = Utils.findRequiredViewAsType(source, R.id.forget_password_et1, "field 'passwordEt1'", MyPassWord.class);
        target.mVisibleView = Utils.findRequiredViewAsType(source, R.id.forget_name_visible, "field 'mVisibleView'", VisibleView.class);
        target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.forget_password_et2, "field 'passwordEt2'", MyPassWord.class);
        // The apply button needs only its click listener, so it is looked up without a cast or a
        // field.
        view = Utils.findRequiredView(source, R.id.forget_apply_btn, "method 'onViewClicked'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.codeEt = null;
        target.getVerification = null;
        target.passwordEt1 = null;
        target.mVisibleView = null;
        target.passwordEt2 = null;

        // Removing the listeners drops their references to the activity.
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
