/*
 * Shows one discover post and the comments under it. The post arrives as the serialized "bean"
 * extra and fills the header and a picture grid, and DiscoverPLPost pages its comments into the
 * list that AppraiseAdapter shows. A what of 0 restarts at page 1 and replaces the list, while 1
 * appends the next page from load-more. Likes on the post or on a comment go through ZanPost.
 * Replies are typed in InputTextDialog and sent with DiscoverReplayPost, after which the comments
 * reload from page 1. The post's net like change is sent back to the caller with its "pos".
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.AppraiseAdapter;
import com.lc.xdedu.adapter.phase2.KfCirclePicAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.DiscoverPLPost;
import com.lc.xdedu.conn.DiscoverReplayPost;
import com.lc.xdedu.conn.ZanPost;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.lc.xdedu.entity.phase2.DiscoverPLBean;
import com.lc.xdedu.view.InputTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class DiscoverDetailActivity extends BaseActivity {

    @BindView(R.id.item_circle_siv)
    SimpleDraweeView item_circle_siv;

    @BindView(R.id.item_circle_tv_name)
    TextView item_circle_tv_name;

    @BindView(R.id.item_circle_tv_time)
    TextView item_circle_tv_time;

    @BindView(R.id.item_circle_tv_content)
    TextView item_circle_tv_content;
    @BindView(R.id.item_circle_rv)
    RecyclerView item_circle_rv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.appraise_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.discover_detail_tv_numb)
    TextView discover_detail_tv_numb;

    private CircleBean bean;

    private AppraiseAdapter appraiseAdapter;

    private InputTextDialog inputTextDialog;

    @BindView(R.id.circle_detail_tv_appraise)
    TextView circle_detail_tv_appraise;

    @BindView(R.id.discover_iv_zan)
    ImageView discover_iv_zan;


    /**
     * Index of this post in the caller's list, taken from the "pos" extra (-1 when absent); it is
     * only echoed back in the result intent.
     */
    private int pos = -1;

    /** True while the post's like differs from the one the caller's list shows. */
    private boolean likeChanged;

    /**
     * replayID is the id the next reply goes to: the post's own id after the appraise button or
     * like button, or a comment id after a reply tap in the adapter. content keeps the last text
     * sent.
     */
    private String content = "", replayID = "";
    /**
     * Both come from the server's page info; load-more requests another page only while
     * current_page is below last_page.
     */
    private int current_page = 1;
    private int last_page = 1;

    /**
     * Handed to appraiseAdapter once in initRecyclerView; afterwards only this same list is
     * changed, followed by notifyDataSetChanged, with no further setList call.
     */
    private List<DiscoverPLBean> list = new ArrayList<>();

    private DiscoverPLPost discoverPLPost = new DiscoverPLPost(new AsyCallBack<DiscoverPLPost.Info>() {

        @Override
        public void onSuccess(String toast, int what, Object respone,
                              DiscoverPLPost.Info result) throws Exception {
            super.onSuccess(toast, what, respone, result);
            // What 0 is the first load or a reload after a reply, so the old comments are dropped;
            // what 1 is a load-more page and is appended.
            if (what == 0) {
                list.clear();
            }
            current_page = result.current_page;
            last_page = result.last_page;

            list.addAll(result.list);


            appraiseAdapter.notifyDataSetChanged();

            // Counts the comments loaded so far, not a server total: if pages 1 and 2 returned 10
            // each, it reads 20, and it is hidden at 0.
            discover_detail_tv_numb.setText(list.size() + "");
            discover_detail_tv_numb.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);


        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
            // A failed load-more gives back the page that onLoadMore advanced.
            if (what != 0) {
                current_page -= 1;
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);
            // Both indicators are finished whichever kind of load this was; refresh is disabled,
            // so in practice only the load-more footer is showing.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_detail);
        ButterKnife.bind(this);
        setTitleName("动态详情");
        initSmartRefreshLayout();
        initRecyclerView();

        // The extras are read before setView and initData, both of which use bean.
        bean = (CircleBean) getIntent().getSerializableExtra("bean");
        pos = getIntent().getIntExtra("pos", -1);

        setView();

        inputTextDialog = new InputTextDialog(this);
        // The text goes to whatever replayID the last tap set, so the post-level and comment-level
        // reply paths share this one listener.
        inputTextDialog.setmOnTextSendListener(new InputTextDialog.OnTextSendListener() {

            @Override
            public void onTextSend(String msg) {
                content = msg;
                replay(replayID, content);
            }
        });

        initData(0);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        appraiseAdapter = new AppraiseAdapter(this);
        recyclerView.setAdapter(appraiseAdapter);

        appraiseAdapter.setList(list);

        appraiseAdapter.setOnItemClickListener(new AppraiseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickReply(String mailid) {
                replayID = mailid;
                showInputMsgDialog();
            }

            @Override
            public void onItemClickZan(int pos) {
                // The adapter passes an index into list; what 1 makes the ZanPost callback toggle
                // that comment rather than the post.
                zan(1, list.get(pos).id, pos);
            }
        });

    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more fires.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onFail takes it back. For example,
                // with current_page 2 and last_page 3 it becomes 3 and loads; at 3 of 3 it only
                // shows the toast and closes the footer.
                if (current_page < last_page) {
                    current_page++;
                    initData(1);
                } else {
                    UtilToast.show("暂无数据");
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initData(int what) {
        if (what == 0) {
            current_page = 1;
        }
        discoverPLPost.page = current_page;
        // The comments are requested by the post's id, so bean must be set before any load.
        discoverPLPost.plid = bean.id;
        discoverPLPost.execute(what);

    }

    private void setView() {

        // Without a bean the header is left as laid out.
        if (bean == null) {
            return;
        }

        // isthumbs 0 means not liked (fx_dz); any other value shows the liked icon fx_dz1.
        discover_iv_zan.setImageResource(bean.isthumbs == 0 ? R.mipmap.fx_dz : R.mipmap.fx_dz1);

        item_circle_siv.setImageURI(bean.headimgurl);
        item_circle_tv_name.setText(bean.truename);

        item_circle_tv_time.setText(bean.create_time);
        item_circle_tv_content.setText(bean.content);

        KfCirclePicAdapter kfCirclePicAdapter = new KfCirclePicAdapter(context);
        // Pictures are laid out three per row.
        item_circle_rv.setLayoutManager(new GridLayoutManager(context, 3));
        item_circle_rv.setHasFixedSize(true);
        item_circle_rv.setAdapter(kfCirclePicAdapter);

        kfCirclePicAdapter.setList(bean.picarr);

        kfCirclePicAdapter.setOnItemClickListener(new KfCirclePicAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                Intent intent_pic = new Intent(context, PicDetailActivity.class);
                intent_pic.putExtra("pos", pos);
                // The cast needs picarr to be an ArrayList at runtime; another List type would
                // throw ClassCastException here.
                intent_pic.putStringArrayListExtra("list", (ArrayList<String>) (bean.picarr));
                context.startActivity(intent_pic);
            }
        });
    }


    @OnClick({R.id.circle_detail_tv_appraise, R.id.discover_iv_zan})
    public void onClick(View view) {

        // Logged out, the login screen opens and the action waits for the next tap.
        if (!LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
            @Override
            public void login() {
            }
        })) {
            return;
        }

        switch (view.getId()) {
            case R.id.circle_detail_tv_appraise:
                // A reply from the appraise button targets the post itself.
                replayID = bean.id;
                showInputMsgDialog();
                break;
            case R.id.discover_iv_zan:
                replayID = bean.id;
                // Passing the caller's pos lets the result intent name the row to update.
                zan(0, bean.id, pos);
                break;
            default:
                break;
        }
    }

    /**
     * Stretches the input dialog to the full screen width and asks for the soft keyboard before
     * showing it.
     */
    private void showInputMsgDialog() {

        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = inputTextDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        p.width = dm.widthPixels; //宽度为屏幕宽度
        inputTextDialog.getWindow().setAttributes(p);     //设置生效

        inputTextDialog.setCancelable(true);

        inputTextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputTextDialog.show();
    }

    /**
     * Toggles a like with the server. what 0 targets the post, and 1 targets the comment at index
     * pos. Local counts and icons change only in onSuccess, so a failed request leaves them as
     * they were.
     */
    private void zan(final int what, String rid, final int pos) {

        ZanPost zanPost = new ZanPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int what, Object respone, String result) throws Exception {
                super.onSuccess(toast, what, respone, result);

                if (what == 0) {
                    // Flips the like and adjusts the count by one: isthumbs 0 with thumbs 4
                    // becomes 1 and 5, and tapping again gives 0 and 4.
                    if (bean.isthumbs == 0) {
                        bean.isthumbs = 1;
                        bean.thumbs++;
                    } else {
                        bean.isthumbs = 0;
                        bean.thumbs--;
                    }
                    // The like count is shown, blank rather than "0" when it drops to zero.
                    discover_detail_tv_numb.setText(bean.thumbs > 0 ? bean.thumbs + "" : "");
                    discover_iv_zan.setImageResource(bean.isthumbs == 0 ? R.mipmap.fx_dz : R.mipmap.fx_dz1);

                    // OK only when the like ends up changed: a like taken back again leaves the
                    // caller's row as it is.
                    likeChanged = !likeChanged;
                    Intent intent = new Intent();
                    intent.putExtra("pos", pos);
                    // For example, like then unlike gives likeChanged true then false, ending in
                    // RESULT_CANCELED.
                    setResult(likeChanged ? RESULT_OK : RESULT_CANCELED, intent);
                } else {
                    // pos is the index captured at the tap; the toggle applies to whatever item
                    // sits at that index in list when the reply arrives.
                    if (list.get(pos).isthumbs == 0) {
                        list.get(pos).isthumbs = 1;
                        list.get(pos).thumbs++;
                    } else {
                        list.get(pos).isthumbs = 0;
                        list.get(pos).thumbs--;
                    }

                    appraiseAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // The server's toast text is shown once the like request ends.
                UtilToast.show(toast);
            }
        });
        zanPost.rid = rid;
        zanPost.execute(what);

    }


    /**
     * Sends a reply with content to rid. The request is built and sent only inside the login
     * callback, so it goes out only when CheckLoginStartActivity calls login().
     */
    private void replay(String rid, String content) {

        LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
            @Override
            public void login() {
                DiscoverReplayPost discoverReplayPost = new DiscoverReplayPost(new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int what, Object respone, String result) throws Exception {
                        super.onSuccess(toast, what, respone, result);
                        // Reloads from page 1 so the new reply shows; any pages loaded further
                        // down are dropped.
                        initData(0);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }

                });
                discoverReplayPost.content = content;
                discoverReplayPost.rid = rid;
                discoverReplayPost.execute();
            }

        });
    }
}
