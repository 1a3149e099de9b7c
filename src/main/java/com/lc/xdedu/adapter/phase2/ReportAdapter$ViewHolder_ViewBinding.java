/*
 * Attaches the one TextView of a ReportAdapter row to its holder by id, and clears it again on
 * unbind. A second unbind throws, because the holder was already forgotten.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row has no TextView with this id.
    target.item_report_tv = Utils.findRequiredViewAsType(source, R.id.item_report_tv, "field 'item_report_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_report_tv = null;
  }
}
