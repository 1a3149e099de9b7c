/*
 * Binds the two bottom text views of ExpoundingQuestionSeaActivity from a root view and sends
 * clicks on both to the activity's one onClick handler, which must tell them apart by view id.
 * unbind later nulls the fields and removes the listeners.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ExpoundingQuestionSeaActivity_ViewBinding implements Unbinder {
    private ExpoundingQuestionSeaActivity target;

    /**
     * These two views are kept only so that unbind can remove the listeners set on them.
     */
    private View view2131296448;
    private View view2131296452;

    public ExpoundingQuestionSeaActivity_ViewBinding(ExpoundingQuestionSeaActivity target) {
        // The decor view is the root here, so this constructor needs the activity's content view
        // to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public ExpoundingQuestionSeaActivity_ViewBinding(final ExpoundingQuestionSeaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.bottom_materials, "field 'bottom_materials' and method 'onClick'");
        target.bottom_materials = Utils.castView(view, R.id.bottom_materials, "field 'bottom_materials'", TextView.class);
        view2131296448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_question, "field 'bottom_question' and method 'onClick'");
        target.bottom_question = Utils.castView(view, R.id.bottom_question, "field 'bottom_question'", TextView.class);
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpoundingQuestionSeaActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom_materials = null;
        target.bottom_question = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity.
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
    }
}
