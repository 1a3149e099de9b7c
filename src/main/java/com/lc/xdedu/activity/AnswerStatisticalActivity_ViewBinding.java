/*
 * ButterKnife binding for AnswerStatisticalActivity. The constructor resolves the three text views
 * and the ColorArcProgressBar by id, throwing if one is absent, and sends right_btn clicks to
 * onClick through a debouncing listener. unbind nulls those fields and detaches the listener, and
 * may run only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.ColorArcProgressBar;

public class AnswerStatisticalActivity_ViewBinding implements Unbinder {
  private AnswerStatisticalActivity target;

  /**
   * Keeps the right_btn view so that its listener can be removed on unbind.
   */
  private View view2131297156;

  public AnswerStatisticalActivity_ViewBinding(AnswerStatisticalActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerStatisticalActivity_ViewBinding(final AnswerStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.arcProgressBar = Utils.findRequiredViewAsType(source, R.id.health_bar, "field 'arcProgressBar'", ColorArcProgressBar.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerStatisticalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.point_tv = null;
    target.total_tv = null;
    target.arcProgressBar = null;

    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
