/*
 * Shows a full-width popup with a five-column grid of cities, placed under an anchor view. Tapping
 * a city clears isChoose on every item, marks the tapped one, calls the listener with its position
 * and closes the popup. The window and its view are static, so each call replaces the ones from
 * any earlier call, on any instance.
 */
package com.lc.xdedu.utils;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.CityAdapter;
import com.lc.xdedu.entity.SelectCityItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class PopupUtil {
    private Context context;
    private View view;
    /**
     * context inflates the layout and builds the adapter; view is the anchor the popup drops
     * below, and on API 24+ it also sets the height.
     */
    public PopupUtil(Context context, View view){
        this.context=context;
        this.view=view;
    }
    /**
     * Static, so the item click handler closes whichever popup was built last, even one from
     * another PopupUtil.
     */
    private static PopupWindow mPopupWindow;
    private static View popupView;
    /**
     * 显示城市选择弹窗
     * @param reasonBeanList
     * @param onClickListener
     */
    public void showBackReason(List<SelectCityItem> reasonBeanList, OnChooseCityListener onClickListener) {
        //获取自定义布局文件的视图
        popupView = View.inflate(context, R.layout.popup_choose_city, null);
        //适配
        ScaleScreenHelperFactory.getInstance().loadViewGroup( (ViewGroup) popupView);
        // Starts at MATCH_PARENT in both dimensions; on API 24+ the height is replaced before the
        // popup is shown.
        mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        RecyclerView choose_city_rv=popupView.findViewById(R.id.choose_city_rv);
        choose_city_rv.setLayoutManager(new GridLayoutManager(context, 5));
        CityAdapter adapter=new CityAdapter(context);
        choose_city_rv.setAdapter(adapter);
        adapter.setList(reasonBeanList);
        adapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Changes the caller's own items: after a tap exactly one item has isChoose true.
                // The adapter is not refreshed here.
                for(SelectCityItem entity:reasonBeanList){
                    entity.isChoose = false;

                }

                reasonBeanList.get(position).isChoose = true;
                if(onClickListener!=null){
                    // The listener is optional; the popup closes whether or not one is given.
                    onClickListener.OnChoose(position);
                }


                if (mPopupWindow!=null&&mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key events such as back, while taps outside it are not
        // treated as outside touches.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // On API 24+ the height is the screen height minus the anchor's visible bottom: a 1920 px
        // screen with the anchor ending at 300 gives 1620 px, so the popup fills only the space
        // below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAsDropDown(view);
        }
    }
    public interface OnChooseCityListener{
        void OnChoose(int position);
    }

}
