/*
 * Binds the single reply text view of a CircleReplyAdapter.ViewHolder by its resource id under the
 * row view, and unbind clears it again; a second unbind throws because the stored holder is
 * already null.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class CircleReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleReplyAdapter.ViewHolder target;

  public CircleReplyAdapter$ViewHolder_ViewBinding(CircleReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circle_tv_reply = Utils.findRequiredViewAsType(source, R.id.circle_tv_reply, "field 'circle_tv_reply'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_tv_reply = null;
  }
}
