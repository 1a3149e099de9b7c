/*
 * Connects PracticeFragment's annotated view fields to views in the given layout, and clears them
 * again later. The constructor looks up each id as a required view and stores it in the fragment's
 * field. It routes both image buttons to the fragment's single onClick through a debouncing
 * listener. The two button views are kept in this class so unbind can remove those listeners.
 * unbind may run only once: it nulls the fragment's fields and this class's own references, and a
 * second call throws IllegalStateException.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private PracticeFragment target;

  private View practiceMokaoView;

  private View practiceZhinengView;

  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted field description is the text findRequiredViewAsType uses in its error if the id
    // is missing from the layout.
    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.home_bar_high_layout, "field 'barHighLayout'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.practice_rv_type = Utils.findRequiredViewAsType(source, R.id.practice_rv_type, "field 'practice_rv_type'", RecyclerView.class);
    target.loop_viewpager_card = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_card, "field 'loop_viewpager_card'", BannerViewPager.class);
    target.rect_indicator = Utils.findRequiredViewAsType(source, R.id.rect_indicator, "field 'rect_indicator'", CircleIndicator.class);
    target.practice_recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_recyclerView, "field 'practice_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.practice_iv_mokao, "field 'practice_iv_mokao' and method 'onClick'");
    target.practice_iv_mokao = Utils.castView(view, R.id.practice_iv_mokao, "field 'practice_iv_mokao'", ImageView.class);
    practiceMokaoView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onClick twice; onClick then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_iv_zhineng, "field 'practice_iv_zhineng' and method 'onClick'");
    target.practice_iv_zhineng = Utils.castView(view, R.id.practice_iv_zhineng, "field 'practice_iv_zhineng'", ImageView.class);
    practiceZhinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barHighLayout = null;
    target.smartRefreshLayout = null;
    target.practice_rv_type = null;
    target.loop_viewpager_card = null;
    target.rect_indicator = null;
    target.practice_recyclerView = null;
    target.practice_iv_mokao = null;
    target.practice_iv_zhineng = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    practiceMokaoView.setOnClickListener(null);
    practiceMokaoView = null;
    practiceZhinengView.setOnClickListener(null);
    practiceZhinengView = null;
  }
}
