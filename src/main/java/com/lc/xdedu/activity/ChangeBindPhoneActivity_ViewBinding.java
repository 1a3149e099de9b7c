/*
 * ButterKnife binding for ChangeBindPhoneActivity. The constructor resolves the masked phone text,
 * both code inputs, the new phone input and the two verification buttons by id, throwing if any is
 * missing. Three views get debouncing listeners that all call onViewClicked, which tells them
 * apart by id: the two verification buttons and the apply button. unbind nulls every bound field
 * and detaches those three listeners, and works only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneActivity target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can remove its listener:
   * the old-phone code button, the new-phone code button and the apply button, in that order.
   */
  private View view2131296679;

  private View view2131297044;

  private View view2131296672;

  public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindPhoneActivity_ViewBinding(final ChangeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.forget_phone_et, "field 'phoneEt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'codeEt'", EditText.class);
    // The verification button is looked up once and serves both as a field, after castView checks
    // its type, and as a click source.
    view = Utils.findRequiredView(source, R.id.forget_phone_getver, "field 'getVerification' and method 'onViewClicked'");
    target.getVerification = Utils.castView(view, R.id.forget_phone_getver, "field 'getVerification'", AppGetVerification.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_phone_getver, "field 'getVerificationNew' and method 'onViewClicked'");
    target.getVerificationNew = Utils.castView(view, R.id.new_phone_getver, "field 'getVerificationNew'", AppGetVerification.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.new_phone_et = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'new_phone_et'", AppUsername.class);
    target.new_code_et = Utils.findRequiredViewAsType(source, R.id.new_code_et, "field 'new_code_et'", EditText.class);
    // The apply button has no field in the activity; it is bound only for its click.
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
    ChangeBindPhoneActivity target = this.target;
    // A repeat unbind throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getVerification = null;
    target.getVerificationNew = null;
    target.new_phone_et = null;
    target.new_code_et = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
