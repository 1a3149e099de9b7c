/*
 * Connects a DiscoverAdapter.ViewHolder to the ten views of one post row: avatar, name, time,
 * content, picture grid and five action texts. The constructor finds each view by resource id
 * under source and stores it in the holder. unbind sets those same ten fields back to null.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;

public class DiscoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ViewHolder target;

  /**
   * If any id is missing under source, or is bound to a view of another class, the lookup throws
   * with the field's name in the message. The row must therefore hold all ten views.
   */
  public DiscoverAdapter$ViewHolder_ViewBinding(DiscoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_circle_siv = Utils.findRequiredViewAsType(source, R.id.item_circle_siv, "field 'item_circle_siv'", SimpleDraweeView.class);
    target.item_circle_tv_name = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_name, "field 'item_circle_tv_name'", TextView.class);
    target.item_circle_tv_time = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_time, "field 'item_circle_tv_time'", TextView.class);
    target.item_circle_tv_content = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_content, "field 'item_circle_tv_content'", TextView.class);
    target.item_circle_rv = Utils.findRequiredViewAsType(source, R.id.item_circle_rv, "field 'item_circle_rv'", RecyclerView.class);
    target.item_circle_tv_retweets = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_retweets, "field 'item_circle_tv_retweets'", TextView.class);
    target.item_circle_tv_appraise = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_appraise, "field 'item_circle_tv_appraise'", TextView.class);
    target.item_circle_tv_zan = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_zan, "field 'item_circle_tv_zan'", TextView.class);
    target.item_circle_tv_reporting = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_reporting, "field 'item_circle_tv_reporting'", TextView.class);
    target.item_circle_tv_del = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_del, "field 'item_circle_tv_del'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and nulled before its fields are cleared. A second unbind then finds null
    // and throws instead of clearing again.
    DiscoverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_circle_siv = null;
    target.item_circle_tv_name = null;
    target.item_circle_tv_time = null;
    target.item_circle_tv_content = null;
    target.item_circle_rv = null;
    target.item_circle_tv_retweets = null;
    target.item_circle_tv_appraise = null;
    target.item_circle_tv_zan = null;
    target.item_circle_tv_reporting = null;
    target.item_circle_tv_del = null;
  }
}
