/*
 * Connects TabHomeChildFragment's view fields and its OnClick handler to views in the inflated
 * layout. The constructor looks up each required view by id and stores it in the matching fragment
 * field. It gives the four clickable views a DebouncingOnClickListener that forwards to
 * target.OnClick, and it keeps each of those views in a field of its own. unbind clears the
 * target, nulls every bound field and removes the four listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.lc.xdedu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TabHomeChildFragment_ViewBinding implements Unbinder {
    private TabHomeChildFragment target;

    private View view7f09032a;
    private View view7f090324;
    private View view7f090327;
    private View view7f090139;

    /**
     * The description strings are used in the IllegalStateException thrown when a required view is
     * missing or has the wrong type. The notice_first and notice_second views serve both as a
     * fragment field and as a click source.
     */
    public TabHomeChildFragment_ViewBinding(final TabHomeChildFragment target, View source) {
        this.target = target;

        // Reused for each view that also needs a click listener.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
        target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tt_up, "field 'upMarqueeView'", UPMarqueeView.class);
        target.notice_first_tv = Utils.findRequiredViewAsType(source, R.id.notice_first_tv, "field 'notice_first_tv'", TextView.class);
        target.notice_first_bg = Utils.findRequiredViewAsType(source, R.id.notice_first_bg, "field 'notice_first_bg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.notice_first, "field 'notice_first_rl' and method 'OnClick'");
        target.notice_first_rl = Utils.castView(view, R.id.notice_first, "field 'notice_first_rl'", RelativeLayout.class);
        view7f090324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.notice_second_tv = Utils.findRequiredViewAsType(source, R.id.notice_second_tv, "field 'notice_second_tv'", TextView.class);
        target.notice_second_bg = Utils.findRequiredViewAsType(source, R.id.notice_second_bg, "field 'notice_second_bg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.notice_second, "field 'notice_second_rl' and method 'OnClick'");
        target.notice_second_rl = Utils.castView(view, R.id.notice_second, "field 'notice_second_rl'", RelativeLayout.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_new_home_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_new_home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // notice_tv and curriculum_activity are looked up only to attach click listeners and have
        // no field in the fragment.
        view = Utils.findRequiredView(source, R.id.notice_tv, "method 'OnClick'");
        view7f09032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_activity, "method 'OnClick'");
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then clearing it before anything else makes unbind one-shot: the null
        // check rejects any later call.
        TabHomeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.upMarqueeView = null;
        target.notice_first_tv = null;
        target.notice_first_bg = null;
        target.notice_first_rl = null;
        target.notice_second_tv = null;
        target.notice_second_bg = null;
        target.notice_second_rl = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Removing the listeners means the held views no longer reach the fragment through
        // target.OnClick.
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f09032a.setOnClickListener(null);
        view7f09032a = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
