/*
 * Attaches a SharePicAdapter.ViewHolder to its image view and its delete mark, found by id in the
 * row. unbind nulls both fields and drops the holder. Calling unbind a second time throws.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;

public class SharePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SharePicAdapter.ViewHolder target;

  public SharePicAdapter$ViewHolder_ViewBinding(SharePicAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be a SimpleDraweeView and the delete mark an ImageView. A missing id or a
    // wrong type raises an exception naming the quoted field.
    target.item_share_photo_sdv = Utils.findRequiredViewAsType(source, R.id.item_share_photo_sdv, "field 'item_share_photo_sdv'", SimpleDraweeView.class);
    target.item_share_photo_iv = Utils.findRequiredViewAsType(source, R.id.item_share_photo_iv, "field 'item_share_photo_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_share_photo_sdv = null;
    target.item_share_photo_iv = null;
  }
}
