/*
 * Looks up the question fragment's seven views in the inflated layout, assigns them to its fields,
 * and routes clicks on open_tv and commentary_points to its onClick. The two clickable views are
 * kept in view2131297072 and view2131296539 so that unbind can detach their listeners after
 * clearing the fields. A missing view makes construction fail, and calling unbind twice throws
 * IllegalStateException.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoundingSeaQuestionFragment_ViewBinding implements Unbinder {
  private ExpoundingSeaQuestionFragment target;

  private View view2131297072;

  private View view2131296539;

  public ExpoundingSeaQuestionFragment_ViewBinding(final ExpoundingSeaQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", RecyclerView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // The untyped view is kept for the listener and the stored reference, while the field gets the
    // cast TextView.
    view = Utils.findRequiredView(source, R.id.open_tv, "field 'open_tv' and method 'onClick'");
    target.open_tv = Utils.castView(view, R.id.open_tv, "field 'open_tv'", TextView.class);
    view2131297072 = view;
    // Clicks go through DebouncingOnClickListener, so a rapid second tap is dropped before it
    // reaches the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.key_tv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'key_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentary_points, "field 'commentary_points' and method 'onClick'");
    target.commentary_points = Utils.castView(view, R.id.commentary_points, "field 'commentary_points'", TextView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpoundingSeaQuestionFragment target = this.target;
    // target is nulled on the first call, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bar = null;
    target.content_tv = null;
    target.open_tv = null;
    target.key_tv = null;
    target.commentary_points = null;
    target.parent_ll = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
