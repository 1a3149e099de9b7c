/*
 * Shows the result of a submitted practice. On creation it sends PracticeAccuracyPost with the
 * "id" and "biaoshi" extras. On a 200 reply it fills the labels, the arc progress and a
 * five-column grid of per-question results. The three buttons open the error record screen or the
 * explanation screen, passing id and biaoshi along.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.ResultAnswerSheetTagsAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.PracticeAccuracyPost;
import com.lc.xdedu.entity.CourseAccuracyResult;
import com.lc.xdedu.entity.ResultAnswerItem;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.ColorArcProgressBar;
import com.library.flowlayout.SpaceItemDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe (练习--答题统计)
 */
public class PracticeAnswerStatisticalActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.health_bar)
    ColorArcProgressBar arcProgressBar;
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.answer_rv)
    RecyclerView answer_rv;
    @BindView(R.id.tv_all_jiexi)
    TextView tv_all_jiexi;
    @BindView(R.id.tv_wrong_jiexi)
    TextView tv_wrong_jiexi;
    private ResultAnswerSheetTagsAdapter answerSheetTagsAdapter;
    /**
     * Backing list handed to the adapter at creation. Results reach it through adapter.addData.
     */
    private List<ResultAnswerItem> list;
    private PracticeAccuracyPost mCourseAccuracyPost;

    public PracticeAnswerStatisticalActivity() {
        list = new ArrayList<>();
        // The callback writes to bound views. This works because execute is called in onCreate
        // only after ButterKnife.bind, so the reply comes later.
        mCourseAccuracyPost = new PracticeAccuracyPost(new AsyCallBack<CourseAccuracyResult>() {

            @Override
            public void onSuccess(String toast, int type, CourseAccuracyResult result) throws Exception {
                super.onSuccess(toast, type, result);
                if (result.code == 200) {
                    // The answered count is totalnum minus nonum. With totalnum 50 and nonum 8,
                    // the title reads 42 answered and the summary shows 8 left.
                    title_tv.setText("本次共答" + (result.data.totalnum - result.data.nonum) + "题");
                    point_tv.setText("本次考试得分：" + result.data.fraction + "分");
                    total_tv.setText("累计共答：\t" + (result.data.totalnum - result.data.nonum) + "道\t|\t剩余未做" + result.data.nonum + "道");
                    tv_wrong.setText("本次答错" + result.data.wrongnum + "题");
                    // The arc spans the whole paper, so with 50 questions and 30 right it fills 30
                    // of 50.
                    arcProgressBar.setMaxValues(result.data.totalnum);
                    arcProgressBar.setCurrentValues(result.data.rightnum);
                    // The datika items are appended to whatever the grid already holds.
                    answerSheetTagsAdapter.addData(result.data.datika);
                }
            }
        });
    }

    @OnClick({R.id.tv_all_jiexi, R.id.tv_wrong_jiexi, R.id.right_btn})
    public void onClick(View v) {
        // Clicks rejected by Utils.notFastClick are ignored.
        if (!Utils.notFastClick())
            return;
        switch (v.getId()) {
            case R.id.right_btn:
                // The title-bar button opens the error record screen without extras.
                startVerifyActivity(ErrorsRecordActivity.class);
                break;
            // Both explanation buttons open ResolutionActivity with the same id and biaoshi. Only
            // the "type" extra differs: 1 here and 2 for tv_wrong_jiexi.
            case R.id.tv_all_jiexi:
                startVerifyActivity(ResolutionActivity.class, new Intent().putExtra("biaoshi", getIntent().getIntExtra("biaoshi", 1)).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", 1));
                break;
            case R.id.tv_wrong_jiexi:
                startVerifyActivity(ResolutionActivity.class, new Intent().putExtra("biaoshi", getIntent().getIntExtra("biaoshi", 1)).putExtra("id", getIntent().getStringExtra("id")).putExtra("type", 2));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_practice_answer_statistical);
        ButterKnife.bind(this);
        setTitleName(R.string.answer_statistical);
        // The adapter is set before initData, so the reply always has a grid to fill.
        answerSheetTagsAdapter = new ResultAnswerSheetTagsAdapter(this, list);
        // 盘网格布局
        answer_rv.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(4)));
        answer_rv.setLayoutManager(new GridLayoutManager(context, 5));
        answer_rv.setAdapter(answerSheetTagsAdapter);
        initData();
    }

    /*查询一份试卷中每题答案的正确与错误+考试得分*/
    private void initData() {
        // biaoshi defaults to 1 when the extra is absent, the same default the answer sheet uses.
        mCourseAccuracyPost.kid = getIntent().getStringExtra("id");
        mCourseAccuracyPost.biaoshi = getIntent().getIntExtra("biaoshi", 1);
        mCourseAccuracyPost.execute();
    }
}
