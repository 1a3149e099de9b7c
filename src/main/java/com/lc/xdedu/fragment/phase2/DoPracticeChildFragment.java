/*
 * Shows one practice question for the position tab. It requests page tab+1 from
 * PracticequestionsShowPost, using kid and biaoshi from the fragment arguments, and renders the
 * first returned question's subject as HTML above its options. The selected option is restored
 * from the server's ans letter or, failing that, from the answer stored in basePreferences for
 * this tab. Each selection is written to both the submit list and the answer-sheet list in
 * basePreferences and announced on EventBus. The request runs again on every onResume, so the
 * question is reloaded after returning from another screen.
 */
package com.lc.xdedu.fragment.phase2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.adapter.basequick.IndustryMeasureExpoundingChildBottomAdapter;
import com.lc.xdedu.conn.PracticequestionsShowPost;
import com.lc.xdedu.entity.ExamSubmitItem;
import com.lc.xdedu.eventbus.IndustryMeasureExpoundingEvent;
import com.lc.xdedu.httpresult.PracticequestionsShowResult;
import com.lc.xdedu.utils.MImageGetter;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.TimeCurrent;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.RootRecyclerView;
import com.luck.picture.lib.R;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoPracticeChildFragment extends AppV4Fragment{

    @BindView(com.lc.xdedu.R.id.subject_tv)
    TextView subject_tv;
    @BindView(R.id.recyclerView)
    RootRecyclerView recyclerView;

    private int tab;
    private String id;
    private String current_questions;
    private IndustryMeasureExpoundingChildBottomAdapter industryMeasureExpoundingChildBottomAdapter;
    /**
     * Only a code of 200 updates the screen, and only the first element of the returned data is
     * used.
     */
    private PracticequestionsShowPost mExaminationShowPost = new PracticequestionsShowPost(new AsyCallBack<PracticequestionsShowResult>() {
        @Override
        public void onSuccess(String toast, int type, PracticequestionsShowResult practicequestionsShowResult) throws Exception {
            super.onSuccess(toast, type, practicequestionsShowResult);
            if (practicequestionsShowResult.code == 200) {
                String subject = practicequestionsShowResult.data.list.data.get(0).subject;
                // The question id is kept for the commentary screen and for the answers saved to
                // preferences.
                current_questions = practicequestionsShowResult.data.list.data.get(0).id;

                subject_tv.setText(Html.fromHtml(TextUtil.getHtmlStr(getContext(),"#06cff7", "", "(单选题)",subject),new MImageGetter(subject_tv,getAppApplication()),null));

                // An answer from the server takes priority and is written into both stored lists,
                // so local state matches it. Otherwise any answer already stored for this tab is
                // shown again.
                if (getCurrentPos(practicequestionsShowResult.data.list.data.get(0).ans) >= 0){
                    industryMeasureExpoundingChildBottomAdapter.setCurrentItem(getCurrentPos(practicequestionsShowResult.data.list.data.get(0).ans));
                    BaseApplication.basePreferences.refreshExamSubmitItemList(tab,industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);
                    BaseApplication.basePreferences.refreshAnswerSheetItemList(tab,industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);

                }else{
                    if (!TextUtils.isEmpty(BaseApplication.basePreferences.getAnswer(tab)))
                    industryMeasureExpoundingChildBottomAdapter.setCurrentItem(getCurrentPos(BaseApplication.basePreferences.getAnswer(tab)));
                }
                // The options are set after the current item, so the new rows draw with the
                // restored selection.
                industryMeasureExpoundingChildBottomAdapter.setNewData(practicequestionsShowResult.data.list.data.get(0).option);
            }
        }
    });

    /**
     * Maps option letters to list positions: "A" → 0, "C" → 2.
     */
    private String[] arr = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    /**
     * Returns the index of the matching letter, or -1 when s is not one of the 26 single uppercase
     * letters (for example "a" or "AB").
     */
    private Integer getCurrentPos(String s) {
        int pos = -1;
        for (int i = 0; i < arr.length; i++) {
            if (s.equals(arr[i])){
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    @OnClick({com.lc.xdedu.R.id.focus_tv})
    public void onClick(View view){
        // Repeated fast taps are ignored.
        if (!Utils.notFastClick()) return;
        if (view.getId() == com.lc.xdedu.R.id.focus_tv){
            // Opens the commentary screen with mode 1 and the current question id, then posts
            // event 1 to other listeners.
            CommentaryPointsActivity.launchActivity(getActivity(),1,current_questions);
            EventBus.getDefault().post(new IndustryMeasureExpoundingEvent(1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request runs here rather than once, every return to this fragment reloads
        // the question and its saved answer.
        initData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter starts empty with -1, so nothing is selected until data arrives.
        industryMeasureExpoundingChildBottomAdapter = new IndustryMeasureExpoundingChildBottomAdapter(new ArrayList<>(), -1);
        industryMeasureExpoundingChildBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.notFastClick()) return;
                industryMeasureExpoundingChildBottomAdapter.setCurrentItem(position);
                // total is incremented only while nothing is stored yet for this tab, so changing
                // an answer already given does not count it again.
                if (BaseApplication.basePreferences.ExamSubmitItemIsEmpty(tab)){
                    TimeCurrent.total++;
                }
                BaseApplication.basePreferences.refreshExamSubmitItemList(tab,industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);
                BaseApplication.basePreferences.refreshAnswerSheetItemList(tab,industryMeasureExpoundingChildBottomAdapter.getCurrentAnswer(),current_questions);
                // Event 3 carries the tab, so listeners can tell which question was answered.
                EventBus.getDefault().post(new IndustryMeasureExpoundingEvent(3, tab));
            }
        });
        recyclerView.setAdapter(industryMeasureExpoundingChildBottomAdapter);
    }

    /**
     * Packs the arguments that initData reads later: tab, id and type (stored under "biaoshi"),
     * plus the answer list.
     */
    public static DoPracticeChildFragment newInstance(int tab, String id, int type,List<ExamSubmitItem> ansarr) {
        DoPracticeChildFragment fragment = new DoPracticeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab",tab);
        bundle.putString("id",id);
        bundle.putInt("biaoshi",type);
        bundle.putSerializable("ansarr",(Serializable) ansarr);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        // Arguments are read again on each call; a missing tab defaults to 0 and a missing biaoshi
        // to 1.
        tab = getArguments().getInt("tab",0);
        id = getArguments().getString("id");
        // Pages are 1-based while tabs are 0-based: tab 0 requests page 1.
        mExaminationShowPost.page = tab+1;
        mExaminationShowPost.kid = id;
        mExaminationShowPost.biaoshi = getArguments().getInt("biaoshi",1);
        mExaminationShowPost.execute(false);
    }

    @Override
    protected int layoutId() {
        return com.lc.xdedu.R.layout.fragment_practice_child;
    }
}
