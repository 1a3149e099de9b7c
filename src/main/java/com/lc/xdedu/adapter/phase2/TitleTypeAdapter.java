/*
 * Shows category titles, styled by each item's isChoose flag. Chosen entries are larger, bold, in
 * selectColorId and show their underline view. All others are smaller, normal weight, in
 * unSelectColorId with the line gone. Callers fill the list with setList, may change either
 * colour, and get taps by position through OnItemClickListener. The adapter only reads isChoose
 * and never sets it, so changing the selection means updating the items and calling setList.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.CurriculumTypeItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目类别
 */
public class TitleTypeAdapter extends RecyclerView.Adapter<TitleTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * setList swaps in the caller's list, which may be null. getItemCount then returns zero.
     */
    private List<CurriculumTypeItem> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    /**
     * These hold colour resource ids, not colour values; they are resolved against the context on
     * each bind.
     */
    private int selectColorId = R.color.main_color;
    private int unSelectColorId = R.color.text_gray_dark;

    public TitleTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CurriculumTypeItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectColorId(int selectColorId) {
        this.selectColorId = selectColorId;
        // The full redraw makes a new colour show at once on rows already on screen.
        notifyDataSetChanged();
    }

    public void setUnSelectColorId(int unSelectColorId) {
        this.unSelectColorId = unSelectColorId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_title_type, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CurriculumTypeItem item = list.get(position);
        holder.item_title_tv_name.setText(item.title);

        if (item.isChoose) {
            // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged. So x1 is 16 and
            // the title is set to 16sp.
            float x1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, context.getResources().getDisplayMetrics());
            holder.item_title_tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, x1);
            holder.item_title_tv_name.setTextColor(context.getResources().getColor(selectColorId));
            // Size, colour, weight and line visibility are all set in each branch, so a recycled
            // row never keeps the other state's look.
            holder.item_title_tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_title_tv_line.setVisibility(View.VISIBLE);
        } else {
            // The same pass-through gives 14sp for titles that are not chosen.
            float x1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, context.getResources().getDisplayMetrics());
            holder.item_title_tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, x1);
            holder.item_title_tv_name.setTextColor(context.getResources().getColor(unSelectColorId));
            holder.item_title_tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.item_title_tv_line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title_tv_name)
        TextView item_title_tv_name;
        @BindView(R.id.item_title_tv_line)
        TextView item_title_tv_line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
