/*
 * Shows answer explanations as pages in a ViewPager, with one ResolutionChildFragment per
 * question. initData copies the id, biaoshi and type extras into the request and asks for page 1.
 * When the reply has code 200, its total sets how many fragments are built and placed in the
 * pager. An IndustryMeasureExpoundingEvent of type 3 moves to the next page. Pressing back asks
 * for confirmation before resetting TimeCurrent.currentMills and closing.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.BaseFragmentAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.ResultionShowPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.eventbus.IndustryMeasureExpoundingEvent;
import com.lc.xdedu.fragment.phase2.ResolutionChildFragment;
import com.lc.xdedu.httpresult.ResultionShowResult;
import com.lc.xdedu.utils.TimeCurrent;
import com.zcx.helper.http.AsyCallBack;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ResolutionActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private BaseFragmentAdapter adapter;

    private AffirmDialog affirmDialog;
    private Disposable limitDisposable;
    private long cutdown = 0;
    private long kstime = 0;
    /**
     * Number of questions from the last successful reply, 0 until then; it bounds the page advance
     * in onRefreshDataEvent.
     */
    public int total;
    private int biaoshi = 0;
    private int types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution);
        ButterKnife.bind(this);
        centerView.setText("答题解析");
        // Every callback here is empty, so page changes trigger nothing in this activity.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        initData();

    }
    @Subscribe
    public void onRefreshDataEvent(IndustryMeasureExpoundingEvent msg) {
        // Events of any other type are ignored. With total 4 on page 3, the check 3 + 1 < 4 fails
        // and the pager stays on the last page.
        if (msg.type==3){
            // advance to the next question if there is one
            if (viewpager.getCurrentItem() + 1 < total) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }

        }
    }
    private void initData() {
        // Both int extras default to 0 when missing. They go into the request and are also passed
        // to every fragment built in the success callback.
        biaoshi = getIntent().getIntExtra("biaoshi", 0);
        types = getIntent().getIntExtra("type", 0);
        mExaminationShowPost.kid = getIntent().getStringExtra("id");
        mExaminationShowPost.biaoshi = biaoshi;
        mExaminationShowPost.pat = types;
        mExaminationShowPost.page = 1;
        mExaminationShowPost.execute();

    }

    /**
     * Only code 200 builds the pages; any other code leaves the pager without an adapter.
     */
    private ResultionShowPost mExaminationShowPost = new ResultionShowPost(new AsyCallBack<ResultionShowResult>() {
        @Override
        public void onSuccess(String toast, int type, ResultionShowResult result) throws Exception {
            super.onSuccess(toast, type, result);
            if (result.code == 200) {
                total = result.data.total;
                // titles is only sized to match the fragment count, and its entries stay null.
                titles = new String[result.data.total];
                for (int i = 0; i < result.data.total; i++) {
                    // Each fragment receives its index plus the same kid, types and biaoshi the
                    // request used.
                    fragments.add(ResolutionChildFragment.newInstance(i, mExaminationShowPost.kid,types,biaoshi));
                }
                // Keeps up to five pages on each side of the current one alive, so swiping back
                // and forth does not rebuild them.
                viewpager.setOffscreenPageLimit(5);
                adapter = new BaseFragmentAdapter(context, getSupportFragmentManager(), fragments, titles);
                viewpager.setAdapter(adapter);
            }
        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Only onAffirm resets the shared timer value and
        // finishes, and cancelling keeps the screen open.
        affirmDialog = new AffirmDialog(context,"确定要退出吗？") {
            @Override
            public void onAffirm() {
                TimeCurrent.currentMills=0;
                finish();

            }

            @Override
            public void onCancle() {

            }
        };
        affirmDialog.show();
    }
}
