/*
 * Wires the question fragment's seven view fields from its layout and routes clicks on open_tv and
 * commentary_points to its onClick. Both clickable views are kept in fields, so unbind can detach
 * their listeners after nulling the fragment's fields. unbind can run only once.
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

public class ExpoundingQuestionFragment_ViewBinding implements Unbinder {
  private ExpoundingQuestionFragment target;

  /**
   * Holds the open_tv view so its click listener can be removed on unbind.
   */
  private View view7f090330;

  /**
   * Holds the commentary_points view for the same reason.
   */
  private View view7f09011b;

  public ExpoundingQuestionFragment_ViewBinding(final ExpoundingQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", RecyclerView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // Lookup and cast are separate so the same view is both stored in the field and given a
    // listener; the message names the field and method if the view is missing.
    view = Utils.findRequiredView(source, R.id.open_tv, "field 'open_tv' and method 'onClick'");
    target.open_tv = Utils.castView(view, R.id.open_tv, "field 'open_tv'", TextView.class);
    view7f090330 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards to onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.key_tv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'key_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentary_points, "field 'commentary_points' and method 'onClick'");
    target.commentary_points = Utils.castView(view, R.id.commentary_points, "field 'commentary_points'", TextView.class);
    view7f09011b = view;
    // Shares the fragment's single onClick with open_tv; the id switch there tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpoundingQuestionFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bar = null;
    target.content_tv = null;
    target.open_tv = null;
    target.key_tv = null;
    target.commentary_points = null;
    target.parent_ll = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so the views stop referencing the fragment through target.
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
