/*
 * Assigns SearchListActivity's list, refresh layout and search box from the layout, failing if any
 * of them is missing. Clicks on the cancel view go to onViewClicked through a debouncing listener.
 * The one-argument constructor searches the activity's decor view. unbind nulls the three fields,
 * detaches the cancel listener, and throws if it is called after the bindings were cleared.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * Holds the cancel view only so that unbind can detach its listener; the activity has no field
   * for this view.
   */
  private View view7f0903a8;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_list_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEditView = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEditView'", EditText.class);
    // The cancel view must exist even though only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.search_cancle_tv, "method 'onViewClicked'");
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.searchEditView = null;

    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
  }
}
