/*
 * Shows practice entries in a RecyclerView, one row each, with the title, a ydnum/totalnum count
 * and a resume label. Callers hand in data with setList and receive taps through the listener set
 * by setOnItemClickListener. A tap on the row and a tap on the resume label report the same
 * position. Rows are inflated from item_practice2, and ButterKnife binds their views in
 * ViewHolder.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.PracticeBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习item
 */
public class PracticeItemAdapter extends RecyclerView.Adapter<PracticeItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, but setList swaps in the caller's own list. That list may be null, which
     * getItemCount counts as zero rows.
     */
    private List<PracticeBean.PracticeItem> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public PracticeItemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PracticeBean.PracticeItem> list) {
        this.list = list;
        // Every row is redrawn because no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_practice2, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PracticeBean.PracticeItem item = list.get(position);
        holder.item_practice_tv_title.setText(item.title);
        // For example, ydnum 3 and totalnum 10 show "3/10".
        holder.item_practice_tv_numb.setText(item.ydnum + "/" + item.totalnum);
        // 继续上次 shows only when ydnum is above zero. At zero the label is set to blank, which also
        // clears text left over from a recycled row.
        holder.item_practice_tv_continue.setText(item.ydnum > 0 ? "继续上次" : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The label gets its own listener so that a tap on it still reports this row's position.
        // Setting a listener makes the label take the tap itself.
        holder.item_practice_tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setList(null), gives zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_practice_tv_title)
        TextView item_practice_tv_title;
        @BindView(R.id.item_practice_tv_numb)
        TextView item_practice_tv_numb;
        @BindView(R.id.item_practice_tv_continue)
        TextView item_practice_tv_continue;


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
