/*
 * Connects NewHomeFragment's view fields and click handler to the inflated layout, and undoes that
 * on unbind. The constructor looks up each required view, throwing if an id is absent. It routes
 * clicks on the region label and the search button to target.onClick through debouncing listeners.
 * The two clicked views are kept in fields so unbind can detach their listeners.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.xdedu.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Held only so unbind can remove the click listener from the region label.
   */
  private View view7f0901ca;

  /**
   * Held only so unbind can remove the click listener from the search button.
   */
  private View view7f0903a7;

  /**
   * Runs from ButterKnife.bind in the fragment's onCreateView, so these fields are set before
   * onActivityCreated uses them.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.home_bar_high_layout, "field 'barHighLayout'", FrameLayout.class);
    // One lookup serves both the field and the click binding, so its error message names both.
    view = Utils.findRequiredView(source, R.id.header_location_city_tv, "field 'header_location_city_tv' and method 'onClick'");
    target.header_location_city_tv = Utils.castView(view, R.id.header_location_city_tv, "field 'header_location_city_tv'", TextView.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.circle_silding_viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barHighLayout = null;
    target.header_location_city_tv = null;
    target.tabLayout = null;
    target.viewpager = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
  }
}
