/*
 * Finds the PhotoViewPager with id photo_pager in the activity's decor view, or in a given root,
 * and stores it in PicDetailActivity.mViewPager. The lookup throws if the view is absent or of
 * another type. unbind nulls the field and throws if it is called a second time.
 */
package com.lc.xdedu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.PhotoViewPager;

public class PicDetailActivity_ViewBinding implements Unbinder {
  private PicDetailActivity target;

  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicDetailActivity_ViewBinding(PicDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'mViewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
