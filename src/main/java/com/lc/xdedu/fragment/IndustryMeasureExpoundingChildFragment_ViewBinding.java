/*
 * Binds the question fragment's views: it looks up subject_tv and recyclerView in the source view
 * and routes clicks on focus_tv to target.onClick through a DebouncingOnClickListener. unbind
 * reverses this by clearing both fields and the listener.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.RootRecyclerView;

public class IndustryMeasureExpoundingChildFragment_ViewBinding implements Unbinder {
  private IndustryMeasureExpoundingChildFragment target;

  private View view7f090194;

  public IndustryMeasureExpoundingChildFragment_ViewBinding(
      final IndustryMeasureExpoundingChildFragment target, View source) {
    this.target = target;

    View view;
    target.subject_tv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subject_tv'", TextView.class);
    // The id is taken from the com.luck.picture.lib package, as in the fragment's annotation.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RootRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.focus_tv, "method 'onClick'");
    // The view is kept so unbind can remove its click listener.
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryMeasureExpoundingChildFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_tv = null;
    target.recyclerView = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
