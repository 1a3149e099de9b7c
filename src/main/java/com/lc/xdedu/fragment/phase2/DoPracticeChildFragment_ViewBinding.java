/*
 * Does the view binding for DoPracticeChildFragment: the constructor finds the question text and
 * option list views in source and stores them in the fragment's fields. It also attaches a
 * debounced listener on focus_tv that forwards taps to the fragment's onClick, and unbind nulls
 * the fields and removes that listener.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.RootRecyclerView;

public class DoPracticeChildFragment_ViewBinding implements Unbinder {
  private DoPracticeChildFragment target;

  private View focusTvView;

  public DoPracticeChildFragment_ViewBinding(final DoPracticeChildFragment target,
      View source) {
    this.target = target;

    target.subject_tv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subject_tv'", TextView.class);
    // The list view's id comes from the picture library's R class, which matches the import the
    // fragment itself uses for this field.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RootRecyclerView.class);
    View view;
    // focus_tv has no field in the fragment; the view is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.focus_tv, "method 'onClick'");
    focusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoPracticeChildFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_tv = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the fragment.
    focusTvView.setOnClickListener(null);
    focusTvView = null;
  }
}
