/*
 * Fills CircleSlideFragment's five view fields and wires its two icon views to onViewClicked. Each
 * icon gets a ButterKnife DebouncingOnClickListener, which suppresses rapid repeat clicks before
 * forwarding to the fragment. The icon views are also kept in this object, so unbind can detach
 * their listeners after the fragment's fields are nulled. A second unbind throws
 * IllegalStateException.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.xdedu.R;

public class CircleSlideFragment_ViewBinding implements Unbinder {
  private CircleSlideFragment target;

  /**
   * Kept separately from the fragment's field because unbind nulls that field but still needs the
   * view to remove its listener.
   */
  private View fragmentLeftImgView;

  private View rightImg1View;

  /**
   * The target is final so the anonymous listeners below can call it.
   */
  public CircleSlideFragment_ViewBinding(final CircleSlideFragment target, View source) {
    this.target = target;

    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.hight_statusBarHeight, "field 'barHighLayout'", FrameLayout.class);
    View view;
    // The view is looked up once and then cast, because the same instance needs both the field
    // assignment and the click listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.fragment_left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.fragment_left_img, "field 'leftImg'", ImageView.class);
    fragmentLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right icon follows the same pattern and forwards to the same onViewClicked, which tells
    // the two apart by view id.
    view = Utils.findRequiredView(source, R.id.hight_rightImg1, "field 'rightImg1' and method 'onViewClicked'");
    target.rightImg1 = Utils.castView(view, R.id.hight_rightImg1, "field 'rightImg1'", ImageView.class);
    rightImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.circle_silding_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barHighLayout = null;
    target.leftImg = null;
    target.rightImg1 = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes after unbind.
    fragmentLeftImgView.setOnClickListener(null);
    fragmentLeftImgView = null;
    rightImg1View.setOnClickListener(null);
    rightImg1View = null;
  }
}
