/*
 * Connects CommentaryPointsActivity's player and bottom text view to its fields by resource id,
 * with no click handlers. The one-argument constructor searches the window's decor view. unbind
 * nulls both fields and throws if called a second time.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyJzvdStd;

public class CommentaryPointsActivity_ViewBinding implements Unbinder {
  private CommentaryPointsActivity target;

  public CommentaryPointsActivity_ViewBinding(CommentaryPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentaryPointsActivity_ViewBinding(CommentaryPointsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a MyJzvdStd.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    target.bottom_tag_tv = Utils.findRequiredViewAsType(source, R.id.bottom_tag_tv, "field 'bottom_tag_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentaryPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
    target.bottom_tag_tv = null;
  }
}
