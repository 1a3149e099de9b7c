/*
 * Looks up the required ViewPager in the activity's decor view, or in a given root view, and
 * assigns it to ResolutionActivity.viewpager. unbind clears that field and throws if the bindings
 * were already cleared.
 */
package com.lc.xdedu.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ResolutionActivity_ViewBinding implements Unbinder {
  private ResolutionActivity target;

  public ResolutionActivity_ViewBinding(ResolutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResolutionActivity_ViewBinding(ResolutionActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ResolutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
