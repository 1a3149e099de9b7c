/*
 * Connects PracticeAnswerSheetActivity's fields to the views in its layout and routes taps on
 * submit_tv to its onClick through a DebouncingOnClickListener. The one-argument constructor
 * searches the window's decor view. Each lookup is required and fails if the id is absent. unbind
 * may run once: it clears the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PracticeAnswerSheetActivity_ViewBinding implements Unbinder {
    private PracticeAnswerSheetActivity target;

    /**
     * Kept so unbind can remove the submit listener.
     */
    private View view2131297279;

    public PracticeAnswerSheetActivity_ViewBinding(PracticeAnswerSheetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PracticeAnswerSheetActivity_ViewBinding(final PracticeAnswerSheetActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.flowRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeAnswerSheetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.tagRecyclerView = null;
        target.title_tv = null;

        view2131297279.setOnClickListener(null);
        view2131297279 = null;
    }
}
