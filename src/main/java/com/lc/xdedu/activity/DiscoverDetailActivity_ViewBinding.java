/*
 * Connects DiscoverDetailActivity's annotated fields to the views in its layout, and routes taps
 * on the appraise text and the like icon to its onClick. The constructor looks up every view,
 * casts each to the field's type and attaches the click listeners. unbind clears the fields and
 * listeners and may run once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverDetailActivity_ViewBinding implements Unbinder {
    private DiscoverDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View circleDetailTvAppraiseView;
    private View discoverIvZanView;

    public DiscoverDetailActivity_ViewBinding(DiscoverDetailActivity target) {
        // Uses the window's decor view as the root for all lookups, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverDetailActivity_ViewBinding(final DiscoverDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type fails at once with the quoted field name in the message,
        // instead of leaving the field null.
        target.item_circle_siv = Utils.findRequiredViewAsType(source, R.id.item_circle_siv, "field 'item_circle_siv'", SimpleDraweeView.class);
        target.item_circle_tv_name = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_name, "field 'item_circle_tv_name'", TextView.class);
        target.item_circle_tv_time = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_time, "field 'item_circle_tv_time'", TextView.class);
        target.item_circle_tv_content = Utils.findRequiredViewAsType(source, R.id.item_circle_tv_content, "field 'item_circle_tv_content'", TextView.class);
        target.item_circle_rv = Utils.findRequiredViewAsType(source, R.id.item_circle_rv, "field 'item_circle_rv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.appraise_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.discover_detail_tv_numb = Utils.findRequiredViewAsType(source, R.id.discover_detail_tv_numb, "field 'discover_detail_tv_numb'", TextView.class);
        // The same view fills the field and receives the listener, so the appraise text and the
        // like icon each resolve only once.
        view = Utils.findRequiredView(source, R.id.circle_detail_tv_appraise, "field 'circle_detail_tv_appraise' and method 'onClick'");
        target.circle_detail_tv_appraise = Utils.castView(view, R.id.circle_detail_tv_appraise, "field 'circle_detail_tv_appraise'", TextView.class);
        circleDetailTvAppraiseView = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled;
        // both views call the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.discover_iv_zan, "field 'discover_iv_zan' and method 'onClick'");
        target.discover_iv_zan = Utils.castView(view, R.id.discover_iv_zan, "field 'discover_iv_zan'", ImageView.class);
        discoverIvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiscoverDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_circle_siv = null;
        target.item_circle_tv_name = null;
        target.item_circle_tv_time = null;
        target.item_circle_tv_content = null;
        target.item_circle_rv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.discover_detail_tv_numb = null;
        target.circle_detail_tv_appraise = null;
        target.discover_iv_zan = null;

        // Clearing the listeners stops the views from holding a reference to the activity after
        // unbind.
        circleDetailTvAppraiseView.setOnClickListener(null);
        circleDetailTvAppraiseView = null;
        discoverIvZanView.setOnClickListener(null);
        discoverIvZanView = null;
    }
}
