/*
 * Shows practice exercises grouped by course category, with a banner carousel above them and two
 * shortcut buttons. On creation it requests categories and banners through practiceTopPost. On
 * success it stores the first category's id in typeID and calls initData, which requests that
 * category's exercise groups through practiceListPost. Pull-to-refresh and tapping a category both
 * go through initData, which reloads the categories instead if none have arrived yet. Every jump
 * to PracticeActivity first passes a login check and carries typeID as classid, plus a biaoshi
 * value of 1, 2 or 3 that tells which entry opened it.
 */
package com.lc.xdedu.fragment.phase2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.PracticeActivity;
import com.lc.xdedu.adapter.phase2.PracticeAdapter;
import com.lc.xdedu.adapter.phase2.TitleTypeAdapter;
import com.lc.xdedu.conn.PracticeListPost;
import com.lc.xdedu.conn.PracticeTopPost;
import com.lc.xdedu.entity.BannerItem;
import com.lc.xdedu.entity.CurriculumTypeItem;
import com.lc.xdedu.entity.phase2.PracticeBean;
import com.lc.xdedu.eventbus.MainTabChangeEvent2;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PracticeFragment extends AppV4Fragment {

    @BindView(R.id.home_bar_high_layout)
    FrameLayout barHighLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.practice_rv_type)
    RecyclerView practice_rv_type;//顶部课程类型recyclerView
    private TitleTypeAdapter titleTypeAdapter;//顶部课程类型适配器
    private List<CurriculumTypeItem> typeItemList = new ArrayList<>();//课程所有类别列表
    @BindView(R.id.loop_viewpager_card)
    BannerViewPager loop_viewpager_card;//滚动广告
    @BindView(R.id.rect_indicator)
    CircleIndicator rect_indicator;//滚动点
    @BindView(R.id.practice_recyclerView)
    RecyclerView practice_recyclerView;//列表
    private PracticeAdapter adapter;//列表适配器
    @BindView(R.id.practice_iv_mokao)
    ImageView practice_iv_mokao;//模考大赛
    @BindView(R.id.practice_iv_zhineng)
    ImageView practice_iv_zhineng;//智能训练

    /**
     * Id of the current category. It stays empty until the first category list arrives, and it is
     * sent as classid, and also as id for the two shortcut buttons.
     */
    private String typeID = "";
    /**
     * Two-level data: each PracticeBean holds its own inner list, which item clicks index as
     * list.get(position).list.get(pos).
     */
    private List<PracticeBean> list = new ArrayList<>();


    @Override
    protected int layoutId() {
        return R.layout.fragment_practice;
    }

    private Unbinder unbinder;

    /**
     * Called when the fragment is shown or hidden through a transaction; each time it becomes
     * visible again it re-applies light status-bar mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the top spacer layout to the height PropertyUtils reports for this activity, so
        // the content starts below the status bar.
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        initSmartRefreshLayout();
        initRecyclerView();
        // This runs after both init calls because the request's callbacks use titleTypeAdapter,
        // adapter and smartRefreshLayout, which would still be null before them.
        practiceTopPost.execute(true);
    }

    //练习列表
    private void initRecyclerView(){
        practice_rv_type.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        titleTypeAdapter = new TitleTypeAdapter(getContext());
        practice_rv_type.setAdapter(titleTypeAdapter);
        // typeItemList is later refilled in place with clear and addAll, never reassigned, so the
        // object handed over here stays the same and the adapter only needs a notify.
        titleTypeAdapter.setList(typeItemList);
        titleTypeAdapter.setSelectColorId(R.color.text_black);
        titleTypeAdapter.setOnItemClickListener(new TitleTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears the flag on every category, then sets it on the tapped one, so exactly
                // one is chosen afterwards; for example, tapping position 2 of 4 leaves only item
                // 2 with isChoose true.
                for (CurriculumTypeItem cti : typeItemList){
                    cti.isChoose = false;
                }
                typeItemList.get(position).isChoose = true;
                titleTypeAdapter.notifyDataSetChanged();
                typeID = typeItemList.get(position).id;
                // The category list is non-empty at this point, so initData fetches the exercise
                // list for the new typeID.
                initData();
            }
        });

        practice_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        practice_recyclerView.setHasFixedSize(true);
        practice_recyclerView.setNestedScrollingEnabled(false);
        adapter = new PracticeAdapter(getContext());
        adapter.setOnItemClickListener(new PracticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position,final int pos) {
                // position selects the group and pos the exercise within it; both are final so the
                // login callback can read them when it runs.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        getContext().startActivity(new Intent(getContext(), PracticeActivity.class)
                                .putExtra("classid", typeID)
                                .putExtra("id", list.get(position).list.get(pos).id)
                                .putExtra("biaoshi",1)
                                .putExtra("title", list.get(position).list.get(pos).title));
                    }
                });
            }
        });
        practice_recyclerView.setAdapter(adapter);
        adapter.setList(list);
    }

    //smartRefreshLayout的一些初始化
    private void initSmartRefreshLayout() {
        // Only pull-to-refresh is used; load more is switched off, so the empty onLoadMore below
        // is never reached.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is not stopped here; the request callbacks call
                // finishRefresh once loading ends.
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * 广告轮播
     */
    private void setBanner(final List<BannerItem> datas) {
        // Called again on every successful category request, each time with that response's banner
        // list.
        loop_viewpager_card.startAnim();
        loop_viewpager_card.addIndicator(rect_indicator);
        loop_viewpager_card.setPageListener(R.layout.loop_layout, datas, new PageHelperListener<BannerItem>() {
            @Override
            public void bindView(View view, final BannerItem data, int position) {
                SimpleDraweeView bannerImage = view.findViewById( R.id.banner_siv );

                bannerImage.setImageURI(data.picurl);
                bannerImage.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banners with a non-empty classid react to taps: they post
                        // MainTabChangeEvent2 with 1 and that classid on the default EventBus.
                        // Other banners do nothing.
                        if (!TextUtils.isEmpty(data.classid)) {
                            EventBus.getDefault().post(new MainTabChangeEvent2(1, data.classid));
                        }
                    }

                } );
            }

            @Override
            public void onItemClick(View view, BannerItem item, int position) {
                super.onItemClick(view, item, position);
            }
        });
    }

    private void initData() {
        Http.getInstance().dismiss();
        // With no categories yet, because the first load failed or returned none, a refresh
        // retries the category request; otherwise it asks for the exercises of typeID.
        if (typeItemList.size() == 0) {
            practiceTopPost.execute(true);
        } else {
            // The same post object is reused for every request, so pid must be set to the current
            // typeID before each execute.
            practiceListPost.pid = typeID;
            practiceListPost.execute(getContext(), true);
        }
    }

    /**
     * Loads the category tabs and banners; its success path chains into the exercise-list request.
     */
    private PracticeTopPost practiceTopPost = new PracticeTopPost(new AsyCallBack<PracticeTopPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PracticeTopPost.Info info) throws Exception {
            super.onSuccess(toast, type, o, info);
            // Replaces the contents without replacing the list object that was handed to
            // titleTypeAdapter.setList.
            typeItemList.clear();
            typeItemList.addAll(info.practiceclass);
            titleTypeAdapter.notifyDataSetChanged();
            setBanner(info.banner);
            // With at least one category, the first becomes current and its list is fetched; that
            // request's onEnd ends the refresh. With none, the refresh is ended here because no
            // further request follows.
            if (typeItemList.size() > 0) {
                typeID = typeItemList.get(0).id;
                initData();
            } else {
                smartRefreshLayout.finishRefresh();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // A failure shows the server message and ends the refresh directly, since no list
            // request follows it.
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }
    });

    /**
     * Loads the exercise groups for practiceListPost.pid; the refresh indicator is stopped in
     * onEnd rather than in onSuccess or onFail.
     */
    private PracticeListPost practiceListPost = new PracticeListPost(new AsyCallBack<List<PracticeBean>>() {

        @Override
        public void onSuccess(String toast, int type, Object o, List<PracticeBean> practiceBeanList) throws Exception {
            super.onSuccess(toast, type, o, practiceBeanList);
            // Clearing before addAll replaces the previous category's groups, so switching
            // categories never mixes their lists.
            list.clear();
            list.addAll(practiceBeanList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and the onClick handler to the view the base class
        // created; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so code running after this, such as a late request
        // callback, must not touch them.
        unbinder.unbind();
    }

    @OnClick({R.id.practice_iv_mokao, R.id.practice_iv_zhineng})
    public void onClick(View view) {
        // Both buttons send typeID as both classid and id, with a fixed title. Mock contest sends
        // biaoshi 2 and intelligent training sends biaoshi 3.
        switch (view.getId()) {
            case R.id.practice_iv_mokao:
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        getContext().startActivity(new Intent(getContext(), PracticeActivity.class)
                                .putExtra("classid", typeID)
                                .putExtra("id", typeID)
                                .putExtra("biaoshi", 2)
                                .putExtra("title", "模考大赛"));
                    }
                });
                break;
            case R.id.practice_iv_zhineng:
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login() {
                        getContext().startActivity(new Intent(getContext(), PracticeActivity.class)
                                .putExtra("classid", typeID)
                                .putExtra("id", typeID)
                                .putExtra("biaoshi", 3)
                                .putExtra("title", "智能训练"));
                    }
                });
                break;
        }
    }
}
