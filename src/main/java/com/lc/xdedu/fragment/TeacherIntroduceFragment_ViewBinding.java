/*
 * Binds the back-to-top ImageView of a TeacherIntroduceFragment view and routes its clicks to the
 * fragment's onClick, then undoes both in unbind.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class TeacherIntroduceFragment_ViewBinding implements Unbinder {
  private TeacherIntroduceFragment target;

  private View view2131296727;

  public TeacherIntroduceFragment_ViewBinding(final TeacherIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    // Kept so unbind can detach the listener after the fragment field is nulled.
    view2131296727 = view;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherIntroduceFragment target = this.target;
    // Nulling target first makes any second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gotop = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
