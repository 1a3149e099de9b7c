/*
 * ButterKnife binder: the constructor finds title_tv and viewpager in the given view, which
 * defaults to the window's decor view, and stores them in the activity's fields. It fails if
 * either view is missing.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class IndustryMeasureExpoundingActivity_ViewBinding implements Unbinder {
  private IndustryMeasureExpoundingActivity target;

  public IndustryMeasureExpoundingActivity_ViewBinding(IndustryMeasureExpoundingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryMeasureExpoundingActivity_ViewBinding(IndustryMeasureExpoundingActivity target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndustryMeasureExpoundingActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.viewpager = null;
  }
}
