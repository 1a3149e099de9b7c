/*
 * Connects the view fields of an AppraiseAdapter.ViewHolder to the views of an inflated comment
 * row, and later releases them. The constructor looks up each view by its resource id under the
 * source view and assigns it to the holder field of the same name. unbind clears the same six
 * fields and drops the holder, so it can run only once for each binding.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;

public class AppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraiseAdapter.ViewHolder target;

  public AppraiseAdapter$ViewHolder_ViewBinding(AppraiseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found under the source view or the
    // view is not of the requested class, so the comment row layout must keep all six ids with
    // these view types.
    target.item_circle_appraise_sdv = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_sdv, "field 'item_circle_appraise_sdv'", SimpleDraweeView.class);
    target.item_circle_appraise_tv_name = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_tv_name, "field 'item_circle_appraise_tv_name'", TextView.class);
    target.item_circle_appraise_tv_zan = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_tv_zan, "field 'item_circle_appraise_tv_zan'", TextView.class);
    target.item_circle_appraise_tv_content = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_tv_content, "field 'item_circle_appraise_tv_content'", TextView.class);
    target.item_circle_appraise_tv_time = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_tv_time, "field 'item_circle_appraise_tv_time'", TextView.class);
    target.item_circle_appraise_rv = Utils.findRequiredViewAsType(source, R.id.item_circle_appraise_rv, "field 'item_circle_appraise_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraiseAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_circle_appraise_sdv = null;
    target.item_circle_appraise_tv_name = null;
    target.item_circle_appraise_tv_zan = null;
    target.item_circle_appraise_tv_content = null;
    target.item_circle_appraise_tv_time = null;
    target.item_circle_appraise_rv = null;
  }
}
