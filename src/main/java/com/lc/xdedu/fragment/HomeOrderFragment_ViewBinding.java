/*
 * Connects HomeOrderFragment's annotated fields to views in its inflated layout and routes taps on
 * the login text to onViewClicked. unbind reverses every assignment, so the two calls must come in
 * pairs.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeOrderFragment_ViewBinding implements Unbinder {
    private HomeOrderFragment target;

    private View view7f090439;

    /**
     * Every lookup is required. A missing id or a view of the wrong type throws when binding, and
     * the message names the field or method.
     */
    public HomeOrderFragment_ViewBinding(final HomeOrderFragment target, View source) {
        this.target = target;

        View view;
        target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.bar_high_layout, "field 'barHighLayout'", FrameLayout.class);
        target.fragmentTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_title_tv, "field 'fragmentTitleTv'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_order_tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
        target.nologinLayout = Utils.findRequiredViewAsType(source, R.id.nologin_layout, "field 'nologinLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onViewClicked'");
        // The login view is kept so that unbind can detach its listener later.
        view7f090439 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeOrderFragment target = this.target;
        // A second unbind is an error. The target is cleared right after this check, so any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the click listener means the fragment no longer holds its
        // destroyed views.
        target.barHighLayout = null;
        target.fragmentTitleTv = null;
        target.tablayout = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.titlebarLayout = null;
        target.nologinLayout = null;

        view7f090439.setOnClickListener(null);
        view7f090439 = null;
    }
}
