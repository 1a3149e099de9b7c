/*
 * Connects MyDynamicActivity to its layout by finding the tab bar, refresh layout, list and
 * empty-view container by id under a root view and storing them in its fields; unbind clears them
 * again. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicActivity_ViewBinding implements Unbinder {
    private MyDynamicActivity target;

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the text
        // names the field in that error.
        target.dynamic_tab = Utils.findRequiredViewAsType(source, R.id.dynamic_tab, "field 'dynamic_tab'", TabLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.error_Ll = Utils.findRequiredViewAsType(source, R.id.error_Ll, "field 'error_Ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyDynamicActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamic_tab = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.error_Ll = null;
    }
}
