/*
 * Binds FeedbackActivity's two edit fields, type row and type label from a root view. Clicks on
 * the type row and on the confirm button both go to onViewClicked, which tells them apart by view
 * id. The confirm button gets a listener but no field, so only view2131296637 holds it, for
 * unbind. unbind nulls the four fields and clears both listeners, and a second call throws.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131296639;
    private View view2131296637;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // ButterKnife.bind(this) in onCreate reaches this constructor after setContentView, so the
        // decor view already holds the layout.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or of another type, so the layout
        // must contain every one of these ids.
        target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
        target.qq_et = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qq_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feedback_type, "field 'feedback_type' and method 'onViewClicked'");
        target.feedback_type = Utils.castView(view, R.id.feedback_type, "field 'feedback_type'", LinearLayout.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.type_txt = Utils.findRequiredViewAsType(source,R.id.type_txt,"field 'type_txt'",TextView.class);
        view = Utils.findRequiredView(source, R.id.feedback_confirm_tv, "method 'onViewClicked'");
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackEt = null;
        target.qq_et = null;
        target.feedback_type = null;
        target.type_txt = null;

        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
