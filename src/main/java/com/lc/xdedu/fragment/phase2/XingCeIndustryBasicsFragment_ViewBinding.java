/*
 * Assigns the fragment's recycler and refresh-layout fields from its inflated view and sets them
 * back to null on unbind. The fragment gets it from ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XingCeIndustryBasicsFragment_ViewBinding implements Unbinder {
  private XingCeIndustryBasicsFragment target;

  public XingCeIndustryBasicsFragment_ViewBinding(XingCeIndustryBasicsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the view or names a view of another
    // type, so the layout must hold both views.
    target.basicsStuRecycler = Utils.findRequiredViewAsType(source, R.id.basicsStuRecycler, "field 'basicsStuRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XingCeIndustryBasicsFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target. The nulled fields are
    // what the fragment's onEnd checks before touching the refresh layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicsStuRecycler = null;
    target.smartRefreshLayout = null;
  }
}
