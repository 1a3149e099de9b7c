/*
 * Attaches a TitleTypeAdapter.ViewHolder to its name and line views, found by id, and clears both
 * on unbind. The holder is dropped at the same time, so a second unbind throws.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class TitleTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TitleTypeAdapter.ViewHolder target;

  public TitleTypeAdapter$ViewHolder_ViewBinding(TitleTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups require a TextView with the given id. Otherwise an exception names the quoted
    // field.
    target.item_title_tv_name = Utils.findRequiredViewAsType(source, R.id.item_title_tv_name, "field 'item_title_tv_name'", TextView.class);
    target.item_title_tv_line = Utils.findRequiredViewAsType(source, R.id.item_title_tv_line, "field 'item_title_tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title_tv_name = null;
    target.item_title_tv_line = null;
  }
}
