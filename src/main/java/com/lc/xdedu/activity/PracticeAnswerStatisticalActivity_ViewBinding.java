/*
 * Binds PracticeAnswerStatisticalActivity's view fields from its layout. It forwards taps on
 * tv_all_jiexi, tv_wrong_jiexi and right_btn to the activity's single onClick, which switches on
 * the view id. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time. unbind undoes every step once, and a second call throws IllegalStateException.
 */
package com.lc.xdedu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.ColorArcProgressBar;

public class PracticeAnswerStatisticalActivity_ViewBinding implements Unbinder {
    private PracticeAnswerStatisticalActivity target;
    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View allJiexiView;
    private View wrongJiexiView;
    private View rightBtnView;

    public PracticeAnswerStatisticalActivity_ViewBinding(PracticeAnswerStatisticalActivity activity) {
        // Without an explicit root, lookups search the whole window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public PracticeAnswerStatisticalActivity_ViewBinding(PracticeAnswerStatisticalActivity target, View source) {
        this.target = target;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
        target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
        target.arcProgressBar = Utils.findRequiredViewAsType(source, R.id.health_bar, "field 'arcProgressBar'", ColorArcProgressBar.class);
        target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
        target.answer_rv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answer_rv'", RecyclerView.class);
        // The view is found once, then cast into the field and given a listener, so the field and
        // the click source are the same object.
        View view = Utils.findRequiredView(source, R.id.tv_all_jiexi, "field 'tv_all_jiexi' and method 'onClick'");
        target.tv_all_jiexi = Utils.castView(view, R.id.tv_all_jiexi, "field 'tv_all_jiexi'", TextView.class);
        allJiexiView = view;
        // Each tap passes through the debouncing listener before reaching the activity's onClick
        // with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wrong_jiexi, "field 'tv_wrong_jiexi' and method 'onClick'");
        target.tv_wrong_jiexi = Utils.castView(view, R.id.tv_wrong_jiexi, "field 'tv_wrong_jiexi'", TextView.class);
        wrongJiexiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // right_btn only gets a listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeAnswerStatisticalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;
        target.title_tv = null;
        target.point_tv = null;
        target.total_tv = null;
        target.arcProgressBar = null;
        target.tv_wrong = null;
        target.answer_rv = null;
        target.tv_all_jiexi = null;
        target.tv_wrong_jiexi = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        allJiexiView.setOnClickListener(null);
        allJiexiView = null;
        wrongJiexiView.setOnClickListener(null);
        wrongJiexiView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
