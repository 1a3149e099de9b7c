/*
 * A bottom-aligned dialog that walks the user through a province, then city, then district pick.
 * Each row tap marks that row and stores its area_id as parent_id. It then advances type and
 * reuses listPost to request the next level. The success callback fills that level's cached list
 * and shows it in the one shared adapter. Header taps step back to a cached level. The final
 * district tap passes the three chosen items to the callback and dismisses.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.AreaListAdapter;
import com.lc.xdedu.conn.ProvineCityPost;
import com.lc.xdedu.entity.AreaDataItem;
import com.lc.xdedu.httpresult.AreaListResult;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialog extends BaseDialog {

    @BindView(R.id.choose_province_tv)
    TextView provinceTv;
    @BindView(R.id.choose_city_tv)
    TextView cityTv;
    @BindView(R.id.choose_area_tv)
    TextView areaTv;
    @BindView(R.id.area_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.choose_close_img)
    ImageView chooseCloseImg;
    /**
     * Per-level caches. The adapter shows one of them at a time, and header taps reuse them
     * without a new request.
     */
    private List<AreaDataItem> proviceList = new ArrayList<>();
    private List<AreaDataItem> cityList = new ArrayList<>();
    private List<AreaDataItem> areaList = new ArrayList<>();

    private AreaListAdapter listAdapter;
    public int type = 1;//1表示显示省列表，2表示显示市列表，3表示显示区、县列表
    public String parent_id = "";//上级区域id，选择省的时候该值为“”
    /**
     * Row index of the chosen item in each level's cache. These are used to scroll back to it and
     * to pick the items handed to the callback.
     */
    private int pos_province, pos_city, pos_are;
    public AreaDataItem provinceItem, cityItem, areaItem, streetItem;
    /**
     * Receives the completed selection when a district is tapped.
     */
    private GetAreaInfoCallback callback;

    /**
     * One request object serves every level. getArealistData sets its type and parent_id just
     * before each execute.
     */
    private ProvineCityPost listPost=new ProvineCityPost(new AsyCallBack<AreaListResult>(){
        @Override
        public void onSuccess(String toast, int type, AreaListResult result) throws Exception {
            // Results with any other code are ignored, so the list on screen stays as it was.
            if (result.code == 0)
            {
                // Here type is the callback parameter, not the field. Each branch replaces that
                // level's cache and shows it from the top.
                if (type == 1) {
                    proviceList.clear();
                    proviceList.addAll(result.result);
                    listAdapter.setNewData(proviceList);
                    recyclerView.scrollToPosition(0);
                    Log.e("省", listAdapter.getData().size() + "________");
                } else if (type == 2) {
                    cityList.clear();
                    cityList.addAll(result.result);
                    listAdapter.setNewData(cityList);
                    recyclerView.scrollToPosition(0);
                } else if (type == 3) {
                    areaList.clear();
                    areaList.addAll(result.result);
                    listAdapter.setNewData(areaList);
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    });

    /**
     * setContentView must run before ButterKnife.bind, because the binding looks the views up in
     * the window's decor view.
     */
    public ChooseAreaDialog(Context context, GetAreaInfoCallback callback) {
        super(context);
        setContentView(R.layout.dialog_choose_area_layout);
        this.callback = callback;
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new AreaListAdapter(new ArrayList<AreaDataItem>());
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes whatever list the adapter currently shows, which matches the
                // cache for the current type.
                AreaDataItem item = listAdapter.getData().get(position);
                item.isChoose = true;
                parent_id = item.area_id;

                // Clears the mark on every other row, in both the adapter data and the level
                // cache, so one row stays marked per level. For example, tapping row 2 of 5 leaves
                // only row 2 marked.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (position != i) {
                        listAdapter.getData().get(i).isChoose = false;
                        if (type == 1) {
                            proviceList.get(i).isChoose = false;
                        } else if (type == 2) {
                            cityList.get(i).isChoose = false;
                        } else if (type == 3) {
                            areaList.get(i).isChoose = false;
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
                // The current type decides the level of the tapped row, and the branch moves type
                // one level down before the next request.
                if (type == 1) {
                    pos_province = position;
                    proviceList.get(position).isChoose = true;
                    provinceTv.setText(item.area_name);
                    // After a province pick, the city header shows the prompt and the district
                    // header stays hidden until a city is chosen.
                    cityTv.setVisibility(View.VISIBLE);
                    areaTv.setVisibility(View.INVISIBLE);
                    cityTv.setText("请选择");
                    type = 2;
                    // parent_id now holds the province's area_id, so this request fetches its
                    // cities.
                    getArealistData(true);//请求市列表
                } else if (type == 2) {
                    pos_city = position;
                    cityList.get(position).isChoose = true;
                    cityTv.setText(item.area_name);
                    cityTv.setVisibility(View.VISIBLE);
                    areaTv.setVisibility(View.VISIBLE);
                    areaTv.setText("请选择");
                    type = 3;
                    getArealistData(true);//请求区、县、
                } else if (type == 3) {
                    pos_are = position;
                    areaList.get(position).isChoose = true;
                    areaTv.setText(item.area_name);
                    cityTv.setVisibility(View.VISIBLE);
                    areaTv.setVisibility(View.VISIBLE);
                    // Items come from the caches by stored position, which stay valid because
                    // header taps clear deeper caches. The street argument is always null here.
                    callback.getAddress(proviceList.get(pos_province), cityList.get(pos_city), areaList.get(pos_are), null);
                    dismiss();
                }
            }
        });
        getArealistData(true);
    }

    /**
     * now is handed straight to execute together with the current type.
     */
    private void getArealistData(boolean now) {
        listPost.type = type;
        listPost.parent_id = parent_id;
        listPost.execute(now,type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.choose_area_tv, R.id.choose_city_tv, R.id.choose_close_img, R.id.choose_province_tv})
    public void onViewClicked(View view) {
        // Header taps go back to a level using the cached list without a new request. If that list
        // is empty, the city and district headers change nothing.
        switch (view.getId()) {
            case R.id.choose_area_tv:
                if (areaList.size() > 0) {
                    type = 3;
                    listAdapter.setNewData(areaList);
                    recyclerView.scrollToPosition(pos_are);
                }
                break;
            case R.id.choose_city_tv:
                if (cityList.size() > 0) {
                    type = 2;
                    listAdapter.setNewData(cityList);
                    recyclerView.scrollToPosition(pos_city);
                    areaTv.setVisibility(View.VISIBLE);
                    areaTv.setText("请选择");
                    // Going back to cities drops the district cache and position, so the next city
                    // pick starts the district level fresh.
                    pos_are = 0;
                    areaList.clear();
                }
                break;
            case R.id.choose_close_img:
                dismiss();
                break;
            case R.id.choose_province_tv:
                // type and parent_id reset even with no cached provinces. The rest, including
                // clearing both deeper caches, runs only when provinces are cached.
                type = 1;
                parent_id = "";
                if (proviceList.size() > 0) {
                    listAdapter.setNewData(proviceList);
                    recyclerView.scrollToPosition(pos_province);
                    cityTv.setText("请选择");
                    areaTv.setVisibility(View.INVISIBLE);
                    pos_city = 0;
                    pos_are = 0;
                    cityList.clear();
                    areaList.clear();
                }
                break;
        }
    }

    /**
     * Implemented by the caller. It receives province, city and district items, plus a street item
     * that this dialog passes as null.
     */
    public interface GetAreaInfoCallback {
        void getAddress(AreaDataItem provinceData, AreaDataItem cityData, AreaDataItem areaData, AreaDataItem streetData);
    }
}
