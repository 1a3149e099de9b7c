/*
 * Connects ReportingActivity's fields to views in a layout and sends report-button clicks to its
 * onClick. The one-argument constructor searches the activity's window decor view. The other
 * constructor looks up the grid and the button, fails if either is missing, and attaches a
 * debouncing click listener. unbind clears those fields and detaches the listener, and can succeed
 * only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ReportingActivity_ViewBinding implements Unbinder {
  private ReportingActivity target;

  /**
   * Keeps the report button so that unbind can remove its click listener.
   */
  private View view7f090380;

  public ReportingActivity_ViewBinding(ReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportingActivity_ViewBinding(final ReportingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.lc.xdedu.R.id.report_btn, "field 'report_btn' and method 'onClick'");
    target.report_btn = Utils.castView(view, com.lc.xdedu.R.id.report_btn, "field 'report_btn'", TextView.class);
    view7f090380 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.report_btn = null;

    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}
