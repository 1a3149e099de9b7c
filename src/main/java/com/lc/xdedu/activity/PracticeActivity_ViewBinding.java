/*
 * Finds title_tv and viewpager by id in PracticeActivity's decor view, or in a given root, and
 * assigns them to the activity's fields. Each lookup throws if the view is missing or of the wrong
 * type. ButterKnife.bind in onCreate runs this before initData starts the request whose callback
 * writes to these views. unbind nulls both fields and throws if it is repeated.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.viewpager = null;
  }
}
