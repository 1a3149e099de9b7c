/*
 * Connects ExpoundingActivity's two bottom tab fields to their views and sends taps on either tab
 * to its onClick. unbind clears the fields and listeners and may run only once.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ExpoundingActivity_ViewBinding implements Unbinder {
    private ExpoundingActivity target;

    private View bottomMaterialsView;
    private View bottomQuestionView;

    public ExpoundingActivity_ViewBinding(ExpoundingActivity target) {
        // Lookups start at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExpoundingActivity_ViewBinding(final ExpoundingActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if the materials tab is missing, instead of leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.bottom_materials, "field 'bottom_materials' and method 'onClick'");
        target.bottom_materials = Utils.castView(view, R.id.bottom_materials, "field 'bottom_materials'", TextView.class);
        bottomMaterialsView = view;
        // The debounced listener ignores a repeat tap until the first is handled; onClick picks
        // the tab by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_question, "field 'bottom_question' and method 'onClick'");
        target.bottom_question = Utils.castView(view, R.id.bottom_question, "field 'bottom_question'", TextView.class);
        bottomQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpoundingActivity target = this.target;
        // A second unbind throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom_materials = null;
        target.bottom_question = null;

        // The listeners are cleared so the tabs no longer reference the activity.
        bottomMaterialsView.setOnClickListener(null);
        bottomMaterialsView = null;
        bottomQuestionView.setOnClickListener(null);
        bottomQuestionView = null;
    }
}
