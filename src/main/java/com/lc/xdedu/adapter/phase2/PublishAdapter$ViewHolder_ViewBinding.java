/*
 * Attaches a PublishAdapter.ViewHolder to its name, time and content TextViews, found by id in the
 * row. unbind nulls those three fields and forgets the holder. A second unbind ends in an
 * exception, because the holder reference is already gone.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class PublishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The next unbind checks this.
   */
  private PublishAdapter.ViewHolder target;

  public PublishAdapter$ViewHolder_ViewBinding(PublishAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a TextView. The quoted label only names
    // the field in that message.
    target.item_publish_tv_name = Utils.findRequiredViewAsType(source, R.id.item_publish_tv_name, "field 'item_publish_tv_name'", TextView.class);
    target.item_publish_tv_time = Utils.findRequiredViewAsType(source, R.id.item_publish_tv_time, "field 'item_publish_tv_time'", TextView.class);
    target.item_publish_tv_content = Utils.findRequiredViewAsType(source, R.id.item_publish_tv_content, "field 'item_publish_tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_publish_tv_name = null;
    target.item_publish_tv_time = null;
    target.item_publish_tv_content = null;
  }
}
