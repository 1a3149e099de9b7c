/*
 * Shows a two-column category screen. The left list lets exactly one row be selected, and the
 * right list shows a fixed set of entries. onCreateView binds the views through ButterKnife, so
 * the bound fields are set before onActivityCreated uses them. onActivityCreated sets up the
 * title, the status bar spacing, both adapters and their click handlers, then fills them through
 * setTestList. onDestroyView releases the bindings again.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.ClassifyLeftAdapter;
import com.lc.xdedu.adapter.basequick.ClassifyRightAdapter;
import com.lc.xdedu.entity.ClassifyLeftItem;
import com.lc.xdedu.entity.ClassifyRightItem;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.fragment.AppV4Fragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends AppV4Fragment {
    private Unbinder unbinder;
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    /**
     * Backing list passed to the left adapter by setNewData; it is cleared and refilled on each
     * setTestList call.
     */
    private List<ClassifyLeftItem> leftList = new ArrayList<>();

    /**
     * Runs when the host shows or hides this fragment; only on becoming visible does it switch the
     * status bar to light mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    /**
     * Package-private so ServiceFragment_ViewBinding can assign it directly; it is null again
     * after onDestroyView.
     */
    @BindView(R.id.left_recyclerView)
    RecyclerView leftRecyclerView;

    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.fragment_title_tv)
    TextView fragmentTitleTv;
    @BindView(R.id.bar_high_layout)
    FrameLayout barHighLayout;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentTitleTv.setText("服务名称");
        // Gives the bar layout the status bar height so the title sits below the system status
        // bar.
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));

        //左边列表
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with empty lists; rows only appear once setTestList runs at the end
        // of this method.
        leftAdapter = new ClassifyLeftAdapter(getActivity(),new ArrayList<>());
        leftRecyclerView.setAdapter(leftAdapter);

        //右边边列表
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightAdapter = new ClassifyRightAdapter(getActivity(),new ArrayList<>());
        rightRecyclerView.setAdapter(rightAdapter);


        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Utils.notFastClick returning false means a rapid repeat tap, and such a tap is
                // dropped without changing the selection.
                if (!Utils.notFastClick()) {
                    return;
                }
                // Keeps the rule that exactly one row is checked: tapping position 3 of 20 sets
                // row 3 true and rows 0–2 and 4–19 false. The whole list is then redrawn.
                leftAdapter.getItem(position).isChecked = true;
                //选中的其他的都设置未选中
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    if (position != i) {
                        leftAdapter.getItem(i).isChecked = false;
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });


        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // Called last so the adapters and listeners already exist when data is added.
        setTestList();
    }

    /**
     * Builds 20 left rows with the same title and checks only row 0, so the single-selection rule
     * holds before any tap. It then appends six empty right rows.
     */
    private void setTestList() {


        // Clearing first means a repeat call still yields exactly 20 left rows.
        leftList.clear();
        for (int i=0;i<20;i++){
            ClassifyLeftItem leftItem = new ClassifyLeftItem();
            leftItem.title="汽车服务";
            if (i == 0){
                leftItem.isChecked = true;
            }else {
                leftItem.isChecked = false;
            }
            leftList.add(leftItem);
        }
        leftAdapter.setNewData(leftList);



        // addData appends to what the right adapter holds, and the right list is not cleared
        // first, so a second call would leave 12 rows.
        for (int i=0;i<6;i++){
            ClassifyRightItem rightItem = new ClassifyRightItem();
            rightAdapter.addData(rightItem);
        }


    }

    @Override
    protected int layoutId() {
        // The four ids bound in ServiceFragment_ViewBinding must exist in this layout, or binding
        // throws.
        return R.layout.fragment_service_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has created the view; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; calling unbind a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getListData(boolean isShowPro,int type){
    }


}
