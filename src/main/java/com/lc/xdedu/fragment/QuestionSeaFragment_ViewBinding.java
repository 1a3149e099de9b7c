/*
 * Looks up the recycler and refresh layout for QuestionSeaFragment, throwing if either id is
 * absent, and nulls both fields on unbind. Unbinding a second time throws because the first call
 * clears target.
 */
package com.lc.xdedu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionSeaFragment_ViewBinding implements Unbinder {
  private QuestionSeaFragment target;

  /**
   * Runs from ButterKnife.bind in the fragment's onCreateView, so both fields are set before init
   * uses them.
   */
  public QuestionSeaFragment_ViewBinding(QuestionSeaFragment target, View source) {
    this.target = target;

    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.basicsStuRecycler, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionSeaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
