/*
 * Connects the layout's views to CourseDetailNewActivity's bound fields and routes four clicks to
 * its onClick. The constructor looks up every view by ID, fails if a required one is missing, and
 * keeps the clickable views so unbind can remove their listeners later. unbind may run only once:
 * it clears the target, nulls each field and detaches every listener.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.MyJzvdStd;
import com.lc.xdedu.view.NoScrollWebView;

/**
 * Calling unbind clears target, so the next call throws instead of running twice.
 */
public class CourseDetailNewActivity_ViewBinding implements Unbinder {
  private CourseDetailNewActivity target;

  private View view7f0801f2;

  private View view7f0801fd;

  private View view7f0801fe;

  private View view7f0900be;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CourseDetailNewActivity_ViewBinding(CourseDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailNewActivity_ViewBinding(CourseDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, so layout
    // and field must agree.
    target.base_title_right_img = Utils.findRequiredViewAsType(source, R.id.base_title_right_img, "field 'base_title_right_img'", ImageView.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    target.top_tv_title = Utils.findRequiredViewAsType(source, R.id.top_tv_title, "field 'top_tv_title'", TextView.class);
    target.top_price_tv = Utils.findRequiredViewAsType(source, R.id.top_price_tv, "field 'top_price_tv'", TextView.class);
    // These three tab views are both bound fields and click targets, so the view is kept in a
    // field as well as cast onto the activity.
    view = Utils.findRequiredView(source, R.id.course_detail_rl_class, "field 'course_detail_rl_class' and method 'onClick'");
    target.course_detail_rl_class = Utils.castView(view, R.id.course_detail_rl_class, "field 'course_detail_rl_class'", RelativeLayout.class);
    view7f0801f2 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_rl_schedule, "field 'course_detail_rl_schedule' and method 'onClick'");
    target.course_detail_rl_schedule = Utils.castView(view, R.id.course_detail_rl_schedule, "field 'course_detail_rl_schedule'", RelativeLayout.class);
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_rl_teacher, "field 'course_detail_rl_teacher' and method 'onClick'");
    target.course_detail_rl_teacher = Utils.castView(view, R.id.course_detail_rl_teacher, "field 'course_detail_rl_teacher'", RelativeLayout.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.course_list_rv = Utils.findRequiredViewAsType(source, R.id.course_list_rv, "field 'course_list_rv'", RecyclerView.class);
    target.course_teacher_rv = Utils.findRequiredViewAsType(source, R.id.course_teacher_rv, "field 'course_teacher_rv'", RecyclerView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.bottom_price_tv = Utils.findRequiredViewAsType(source, R.id.bottom_price_tv, "field 'bottom_price_tv'", TextView.class);
    target.bottom_no_buy_view = Utils.findRequiredViewAsType(source, R.id.bottom_no_buy_view, "field 'bottom_no_buy_view'", LinearLayout.class);
    // The buy button has no activity field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bottom_buy_btn, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_title_right_img = null;
    target.jz_video = null;
    target.top_tv_title = null;
    target.top_price_tv = null;
    target.course_detail_rl_class = null;
    target.course_detail_rl_schedule = null;
    target.course_detail_rl_teacher = null;
    target.webView = null;
    target.course_list_rv = null;
    target.course_teacher_rv = null;
    target.bottom_title_tv = null;
    target.bottom_price_tv = null;
    target.bottom_no_buy_view = null;

    // Each stored view's listener is cleared, so no later tap can reach the unbound activity.
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
