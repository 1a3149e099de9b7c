/*
 * Attaches a PracticeItemAdapter.ViewHolder to the three TextViews of its row and later detaches
 * them. The constructor looks each view up by id in the row and stores it in the holder's fields.
 * unbind nulls those fields and drops the holder, so each binding can be cleared once.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class PracticeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private PracticeItemAdapter.ViewHolder target;

  public PracticeItemAdapter$ViewHolder_ViewBinding(PracticeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the row has no view with this id or it is not a
    // TextView. The quoted text only names the field in that error.
    target.item_practice_tv_title = Utils.findRequiredViewAsType(source, R.id.item_practice_tv_title, "field 'item_practice_tv_title'", TextView.class);
    target.item_practice_tv_numb = Utils.findRequiredViewAsType(source, R.id.item_practice_tv_numb, "field 'item_practice_tv_numb'", TextView.class);
    target.item_practice_tv_continue = Utils.findRequiredViewAsType(source, R.id.item_practice_tv_continue, "field 'item_practice_tv_continue'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_practice_tv_title = null;
    target.item_practice_tv_numb = null;
    target.item_practice_tv_continue = null;
  }
}
