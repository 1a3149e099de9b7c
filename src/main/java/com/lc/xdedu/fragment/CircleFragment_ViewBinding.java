/*
 * Fills CircleFragment's six annotated view fields from the inflated layout and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which fails with an exception naming the
 * field when the id is missing or the view has another type. unbind drops its target first, so a
 * second call throws IllegalStateException instead of nulling fields twice.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.hight_statusBarHeight, "field 'barHighLayout'", FrameLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.fragment_left_img, "field 'leftImg'", ImageView.class);
    target.rightImg1 = Utils.findRequiredViewAsType(source, R.id.hight_rightImg1, "field 'rightImg1'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_commonTabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is detected by the check above.
    this.target = null;

    target.barHighLayout = null;
    target.leftImg = null;
    target.rightImg1 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tabLayout = null;
  }
}
