/*
 * As soon as the screen is created, requests accuracy results for the exam whose id arrives in the
 * "id" extra. On code 200 it fills three text views and an arc progress bar from the response.
 * right_btn leads on to the error record screen.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.CourseAccuracyPost;
import com.lc.xdedu.entity.CourseAccuracyResult;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.ColorArcProgressBar;
import com.zcx.helper.http.AsyCallBack;

/**
 * ============================================
 * description:当堂 答题统计
 */
public class AnswerStatisticalActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.health_bar)
    ColorArcProgressBar arcProgressBar;

    private CourseAccuracyPost mCourseAccuracyPost = new CourseAccuracyPost(new AsyCallBack<CourseAccuracyResult>() {

        @Override
        public void onSuccess(String toast, int type, CourseAccuracyResult o) throws Exception {
            super.onSuccess(toast, type, o);
            if (o.code == 200) {
                // The answered count is totalnum minus nonum; for example, totalnum 50 and nonum 5
                // show 45 answered and 5 left.
                title_tv.setText("本次共答" + (o.data.totalnum - o.data.nonum) + "题");
                point_tv.setText("本次考试得分：" + o.data.fraction + "分");
                total_tv.setText("累计共答：\t" + (o.data.totalnum - o.data.nonum) + "道\t|\t剩余未做" + o.data.nonum + "道");
                // The arc is scaled to all questions and filled with the right answers, so 30
                // right out of 50 fills 30/50 of it.
                arcProgressBar.setMaxValues(o.data.totalnum);
                arcProgressBar.setCurrentValues(o.data.rightnum);
            }
        }
    });

    @OnClick({R.id.right_btn})
    public void onClick(View v) {
        // Ignores rapid repeat taps, as judged by Utils.notFastClick.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_btn:
                startVerifyActivity(ErrorsRecordActivity.class);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_statistical);
        ButterKnife.bind(this);
        setTitleName(R.string.answer_statistical);
        initData();
    }

    private void initData() {
        // kid must be set before execute, because the request is sent with it.
        mCourseAccuracyPost.kid = getIntent().getStringExtra("id");
        mCourseAccuracyPost.execute();
    }
}
