/*
 * Drives a single-choice row of tabs over ClassilyItem data. Each bound row colours its title and
 * underline from the item's isSelect flag. Tapping a title moves the selection to that row, then
 * reports the item's id and position to the registered listener. The isSelect flags inside the
 * adapter's data list are the only selection state.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.ClassilyItem;

import java.util.List;

public class ExpoundingMaterialsTabAdapter extends BaseQuickAdapter<ClassilyItem, BaseViewHolder> {

    public ExpoundingMaterialsTabAdapter(Context context, List<ClassilyItem> beanList) {
        super(R.layout.item_collage_tab_view, beanList);
    }


    /**
     * Marks only the given position as selected, clears every other item, then rebinds all rows. A
     * position outside the list leaves nothing selected.
     */
    public void selectSingleItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = (i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassilyItem item) {
        helper
                .setTextColor(R.id.item_one_title_tv, mContext.getResources().getColor(item.isSelect ? R.color.main_color : R.color.text_gray))
                .setBackgroundRes(R.id.bottom_view, item.isSelect ? R.drawable.shape_maincolor_corners10 : 0)
                .setText(R.id.item_one_title_tv, item.title);
        helper.getView(R.id.item_one_title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes before the callback runs, so the listener already sees the new
                // isSelect flags.
                selectSingleItem(helper.getLayoutPosition());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.id, helper.getLayoutPosition());
                }
            }
        });
    }


    public ExpoundingMaterialsTabAdapter.OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(String id, int position);
    }

    public void setOnItemClickListener(ExpoundingMaterialsTabAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
