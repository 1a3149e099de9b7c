/*
 * Implements ButterKnife binding for AddressEditActivity. The constructor finds each required view
 * by id, casts it and stores it in the activity's fields. The area layout, save button and delete
 * button each get a debouncing click listener that forwards to onViewClicked. unbind clears the
 * fields and listeners and can run only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.zcx.helper.view.AppUsername;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  private AddressEditActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the delete view has no
   * field in the activity.
   */
  private View view7f090167;

  private View view7f09016c;

  private View view7f090169;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_address_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.edit_address_phone_et, "field 'phoneEt'", AppUsername.class);
    view = Utils.findRequiredView(source, R.id.edit_chooice_area_layout, "field 'chooiceAreaLayout' and method 'onViewClicked'");
    target.chooiceAreaLayout = Utils.castView(view, R.id.edit_chooice_area_layout, "field 'chooiceAreaLayout'", LinearLayout.class);
    view7f090167 = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one is handled; the activity also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooiceAreaTv = Utils.findRequiredViewAsType(source, R.id.edit_chooice_area_tv, "field 'chooiceAreaTv'", TextView.class);
    target.detailsEt = Utils.findRequiredViewAsType(source, R.id.edit_address_details_et, "field 'detailsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.edit_save_tv, "field 'saveTv'", TextView.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.address_default_checkbox, "field 'checkbox'", CheckBox.class);
    // The delete view is only bound as a click target, so nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.edit_del_tv, "method 'onViewClicked'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.chooiceAreaLayout = null;
    target.chooiceAreaTv = null;
    target.detailsEt = null;
    target.saveTv = null;
    target.checkbox = null;

    // Removing the listeners means the views stop holding the anonymous classes that reference the
    // activity.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
