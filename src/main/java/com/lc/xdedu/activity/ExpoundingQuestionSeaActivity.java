/*
 * Hosts a materials fragment and a question fragment of the Sea kind in collage_layout, reusing
 * the activity_expounding layout and its two bottom tabs. The starting tab comes from the
 * "current_page" extra. Tapping a tab sets current_page to 0 or 1, and refreshUiByPage shows the
 * matching fragment while restyling both tabs together.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.fragment.ExpoundingSeaMaterialsFragment;
import com.lc.xdedu.fragment.ExpoundingSeaQuestionFragment;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

public class ExpoundingQuestionSeaActivity extends BaseActivity {

    public NavigationManager navigationManager;

    private int current_page;

    @BindView(R.id.bottom_materials)
    TextView bottom_materials;

    @BindView(R.id.bottom_question)
    TextView bottom_question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expounding);
        ButterKnife.bind(this);

        // Fragments are swapped inside R.id.collage_layout of the shared layout.
        navigationManager = NavigationManagerFactory.createV4(this, R.id.collage_layout);

        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object o, int i) {

            }
        });

        // Registration must come before the first show call in refreshUiByPage, which picks
        // fragments by class.
        navigationManager.addFragment(new Class[]{
                ExpoundingSeaMaterialsFragment.class,
                ExpoundingSeaQuestionFragment.class,
        });

        // The materials tab is shown when the extra is missing.
        current_page = getIntent().getIntExtra("current_page", 0);

        refreshUiByPage(current_page);
    }

    @OnClick({R.id.bottom_materials, R.id.bottom_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_materials:
                current_page = 0;
                refreshUiByPage(current_page);
                break;
            case R.id.bottom_question:
                current_page = 1;
                refreshUiByPage(current_page);
                break;
            default:
                break;
        }
    }

    private void refreshUiByPage(int pos) {

        // Only 0 selects materials, and every other value shows the question fragment. An extra of
        // 2 shows questions with both tabs gray, because the highlight tests for 0 and 1 exactly.
        navigationManager.show(pos == 0 ? ExpoundingSeaMaterialsFragment.class : ExpoundingSeaQuestionFragment.class);

        // The active tab gets the main-color background and white text, and the other gets dark
        // gray and black.
        bottom_materials.setBackgroundResource(pos == 0 ? R.drawable.shape_maincolor_corners20 : R.drawable.shape_gray_dark_corners20);
        bottom_question.setBackgroundResource(pos == 1 ? R.drawable.shape_maincolor_corners20 : R.drawable.shape_gray_dark_corners20);
        bottom_materials.setTextColor(ContextCompat.getColor(context, pos == 0 ? R.color.white : R.color.black));
        bottom_question.setTextColor(ContextCompat.getColor(context, pos == 1 ? R.color.white : R.color.black));
    }
}
