/*
 * Binds the back-to-top ImageView, the RecyclerView and the SmartRefreshLayout of a
 * TimetableFragment view, forwarding back-to-top clicks to the fragment's onClick; unbind releases
 * them all.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimetableFragment_ViewBinding implements Unbinder {
  private TimetableFragment target;

  private View view2131296727;

  public TimetableFragment_ViewBinding(final TimetableFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    // Held so unbind can remove the click listener once the fragment reference is gone.
    view2131296727 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType fails at bind time if the layout lacks either id, rather than leaving
    // the field null.
    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.basicsStuRecycler, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.basicsStuSmart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimetableFragment target = this.target;
    // target is nulled before clearing, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gotop = null;
    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
