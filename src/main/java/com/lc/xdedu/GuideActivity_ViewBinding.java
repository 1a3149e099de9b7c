/*
 * Binds GuideActivity's jazzyPager and helpBtn fields to their views by id, and clears both fields
 * on unbind; findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.lc.xdedu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.view.viewpager.JazzyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.jazzyPager = Utils.findRequiredViewAsType(source, R.id.jazzy_pager, "field 'jazzyPager'", JazzyViewPager.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // The target is nulled on the first call, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jazzyPager = null;
    target.helpBtn = null;
  }
}
