/*
 * Binds CoursesFragment's view fields to views found by id in the inflated layout and routes
 * clicks on the city label to the fragment's onClick. The constructor runs when the fragment calls
 * ButterKnife.bind in onCreateView. unbind reverses this by nulling every field and detaching the
 * click listener.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursesFragment_ViewBinding implements Unbinder {
	private CoursesFragment target;
	/**
	 * Kept so unbind can detach the click listener from the city label.
	 */
	private View view2709;

	public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
		this.target = target;

		View view;
		// A view missing from the layout or of the wrong type makes the call throw, naming the
		// field in the message.
		target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.home_bar_high_layout, "field 'barHighLayout'", FrameLayout.class);
		target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.header_location_city_tv, "field 'header_location_city_tv' and method 'onClick'");
		target.header_location_city_tv = Utils.castView(view, R.id.header_location_city_tv, "field 'header_location_city_tv'", TextView.class);
		view2709 = view;
		// ButterKnife's debouncing listener drops a click that arrives right after another one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.course_rv_type = Utils.findRequiredViewAsType(source, R.id.course_rv_type, "field 'course_rv_type'", RecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.course_rv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'course_rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		CoursesFragment target = this.target;
		// A second unbind throws because the target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.barHighLayout = null;
		target.ll_top = null;
		target.header_location_city_tv = null;
		target.course_rv_type = null;
		target.smartRefreshLayout = null;
		target.course_rv = null;

		view2709.setOnClickListener(null);
		view2709 = null;
	}
}
