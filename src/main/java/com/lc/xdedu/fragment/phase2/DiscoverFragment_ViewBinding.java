/*
 * Does the view binding for DiscoverFragment: the constructor finds each required view in source,
 * stores it in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's onClick. unbind reverses this by nulling the fields and removing the listeners. The
 * fragment creates this binder through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View discoverMyDynamicView;

  private View discoverIvReleaseView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.home_bar_high_layout, "field 'barHighLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.discover_my_dynamic, "field 'discover_my_dynamic' and method 'onClick'");
    target.discover_my_dynamic = Utils.castView(view, R.id.discover_my_dynamic, "field 'discover_my_dynamic'", FrameLayout.class);
    discoverMyDynamicView = view;
    // The debouncing listener drops taps that arrive too close together before calling the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_location_city_tv = Utils.findRequiredViewAsType(source, R.id.header_location_city_tv, "field 'header_location_city_tv'", TextView.class);
    target.discover_rv_type = Utils.findRequiredViewAsType(source, R.id.discover_rv_type, "field 'discover_rv_type'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView_discover = Utils.findRequiredViewAsType(source, R.id.recyclerView_discover, "field 'recyclerView_discover'", RecyclerView.class);
    target.recyclerView_publish = Utils.findRequiredViewAsType(source, R.id.recyclerView_publish, "field 'recyclerView_publish'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.discover_iv_release, "field 'discover_iv_release' and method 'onClick'");
    target.discover_iv_release = Utils.castView(view, R.id.discover_iv_release, "field 'discover_iv_release'", ImageView.class);
    discoverIvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barHighLayout = null;
    target.discover_my_dynamic = null;
    target.header_location_city_tv = null;
    target.discover_rv_type = null;
    target.smartRefreshLayout = null;
    target.recyclerView_discover = null;
    target.recyclerView_publish = null;
    target.discover_iv_release = null;

    // Removing the listeners drops their captured reference to the fragment.
    discoverMyDynamicView.setOnClickListener(null);
    discoverMyDynamicView = null;
    discoverIvReleaseView.setOnClickListener(null);
    discoverIvReleaseView = null;
  }
}
