/*
 * Wires AnswerSheetActivity's views for ButterKnife. The constructor looks up the refresh layout,
 * the grid and the title by id and fails if any of them is missing. It routes clicks on submit_tv
 * to onClick through a debouncing listener, and unbind reverses all of this.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * Holds the submit view so that unbind can detach its click listener.
   */
  private View view2131297279;

  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // With no explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.flowRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tagRecyclerView = null;
    target.title_tv = null;

    view2131297279.setOnClickListener(null);
    view2131297279 = null;
  }
}
