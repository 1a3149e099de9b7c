/*
 * Shows one single-choice exam question per page and records the option the user picks. Each time
 * the fragment resumes, initData reads the tab, type and id arguments and requests page tab+1,
 * using the test-question request when type is 0 and the wrong-topic request otherwise. Either
 * callback takes the first returned question, stores its id in current_questions, renders its
 * subject as HTML behind a coloured tag, and loads its options into the bottom adapter. Picking an
 * option saves the answer for this tab in the preference lists and posts an event with code 3 so
 * the answer card can refresh.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.adapter.basequick.IndustryMeasureExpoundingChildBottomAdapter;
import com.lc.xdedu.conn.TestquestionsShowPost;
import com.lc.xdedu.conn.WrongTopicShowPost;
import com.lc.xdedu.eventbus.IndustryMeasureExpoundingEvent;
import com.lc.xdedu.httpresult.TestquestionsShowResult;
import com.lc.xdedu.utils.MImageGetter;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.TimeCurrent;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.RootRecyclerView;
import com.luck.picture.lib.R;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IndustryMeasureExpoundingChildFragment extends AppV4Fragment {
    @BindView(com.lc.xdedu.R.id.subject_tv)
    TextView subject_tv;
    @BindView(R.id.recyclerView)
    RootRecyclerView recyclerView;//答案子项

    /**
     * Zero-based page index from the arguments; the request page is tab+1, and the preference
     * lists are keyed by this value.
     */
    private int tab;
    /**
     * 0 selects the test-question request; any other value selects the wrong-topic request.
     */
    private int type;
    private String id;

    private IndustryMeasureExpoundingChildBottomAdapter industryMeasureExpoundingChildBottomAdapter;
    /**
     * Id of the question shown now, set by whichever request succeeds and null before that; it is
     * passed to the commentary screen and to the preference updates.
     */
    private String current_questions;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter has to exist before the request started in onResume returns, because both
        // callbacks call setNewData on it; onActivityCreated runs before onResume.
        initRecyclerView();
    }

    @Override
    protected int layoutId() {
        return com.lc.xdedu.R.layout.fragment_industry_measure_expounding_child;
    }

    @OnClick(com.lc.xdedu.R.id.focus_tv)
    public void onClick(View v) {
        // The tap is ignored when Utils.notFastClick() returns false.
        if (!Utils.notFastClick()) return;
        if (v.getId() == com.lc.xdedu.R.id.focus_tv) {
            // Opens the commentary screen with mode 1 for the current question, then posts an
            // event with code 1.
            CommentaryPointsActivity.launchActivity(getActivity(), 1, current_questions);
            EventBus.getDefault().post(new IndustryMeasureExpoundingEvent(1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so coming back from the commentary screen reloads the
        // question and replaces the option list.
        initData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list, so no options show until a request returns.
        industryMeasureExpoundingChildBottomAdapter = new IndustryMeasureExpoundingChildBottomAdapter(new ArrayList<>(), -1);
        industryMeasureExpoundingChildBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.notFastClick()) return;
                industryMeasureExpoundingChildBottomAdapter.setCurrentItem(position);
                // This check runs before the lists are refreshed, so TimeCurrent.total goes up
                // only for the first answer on a tab. Changing the answer later finds the item
                // filled and does not count again.
                if (BaseApplication.basePreferences.ExamSubmitItemIsEmpty(tab))
                    TimeCurrent.total++;
                // The submission list and the answer-sheet list both get the same answer and
                // question id under this tab.
                BaseApplication.basePreferences.refreshExamSubmitItemList(tab, industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);
                BaseApplication.basePreferences.refreshAnswerSheetItemList(tab, industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);
                //刷新顶部答题卡状态
                EventBus.getDefault().post(new IndustryMeasureExpoundingEvent(3, tab));
            }
        });
        recyclerView.setAdapter(industryMeasureExpoundingChildBottomAdapter);
    }

    private TestquestionsShowPost mExaminationShowPost = new TestquestionsShowPost(new AsyCallBack<TestquestionsShowResult>() {
        @Override
        public void onSuccess(String toast, int type, TestquestionsShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            // Only code 200 updates the view, and only the first entry of the returned list is
            // used.
            if (result.code == 200) {
                String subject = result.data.data.get(0).subject;
                current_questions = result.data.data.get(0).id;
                // The subject is wrapped by TextUtil.getHtmlStr with colour "#06cff7" and a tag
                // prefix. MImageGetter supplies the images embedded in the HTML for subject_tv.
                subject_tv.setText(Html.fromHtml(TextUtil.getHtmlStr(getContext(), "#06cff7", "", "(单选题)", subject), new MImageGetter(subject_tv, getAppApplication()), null));
                industryMeasureExpoundingChildBottomAdapter.setNewData(result.data.data.get(0).option);
            }
        }
    });

    /**
     * Handles the result the same way as the test-question callback; only the request it is
     * attached to differs.
     */
    private WrongTopicShowPost mWrongTopicShowPost = new WrongTopicShowPost(new AsyCallBack<TestquestionsShowResult>() {
        @Override
        public void onSuccess(String toast, int type, TestquestionsShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                String subject = result.data.data.get(0).subject;
                current_questions = result.data.data.get(0).id;
                subject_tv.setText(Html.fromHtml(TextUtil.getHtmlStr(getContext(), "#06cff7", "", "(单选题)", subject), new MImageGetter(subject_tv, getAppApplication()), null));
                industryMeasureExpoundingChildBottomAdapter.setNewData(result.data.data.get(0).option);
            }
        }
    });

    private void initData() {
        tab = getArguments().getInt("tab", 0);
        type = getArguments().getInt("type", 0);
        id = getArguments().getString("id");
        if (type == 0) {
            // For example, tab 0 requests page 1 and tab 4 requests page 5.
            mExaminationShowPost.page = tab + 1;
            mExaminationShowPost.id = id;
            mExaminationShowPost.execute(false);

        } else {
            mWrongTopicShowPost.page = tab + 1;
            mWrongTopicShowPost.id = id;
            // biaoshi is sent only in the wrong-topic branch; Bundle.getInt returns 0 when the key
            // is absent.
            mWrongTopicShowPost.biaoshi = getArguments().getInt("biaoshi");
            mWrongTopicShowPost.execute(false);

        }
    }

    /**
     * initData reads every value from the arguments, so instances need to come from this method
     * for those keys to be present.
     */
    public static IndustryMeasureExpoundingChildFragment newInstance(int tab, String id, int type, int biaoshi) {
        IndustryMeasureExpoundingChildFragment gridFragment = new IndustryMeasureExpoundingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        bundle.putString("id", id);
        bundle.putInt("type", type);
        bundle.putInt("biaoshi", biaoshi);

        gridFragment.setArguments(bundle);
        return gridFragment;
    }
}
