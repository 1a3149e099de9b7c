// Practice list: one row per chapter (PracticeBean) with its title and done/total count, and its
// sections below through a nested PracticeItemAdapter. A tap on a section reports the chapter
// position and the section index.
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.PracticeBean;

import java.util.ArrayList;
import java.util.List;

public class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows and binds nothing until setList is called.
     */
    private List<PracticeBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PracticeAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the caller's list by reference (null shows nothing) and redraws. */
    public void setList(List<PracticeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_practice_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PracticeBean bean = list.get(position);
        holder.titleTv.setText(bean.title);
        // Done and total counts joined with a slash, e.g. ydnum 3 and totalnum 10 give "3/10".
        holder.numbTv.setText(bean.ydnum + "/" + bean.totalnum);
        // A fresh layout manager and section adapter are set on every bind, so a recycled holder
        // drops the sections of the chapter it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turned off so that scrolling is left to the outer list instead of the section list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        PracticeItemAdapter itemAdapter = new PracticeItemAdapter(context);
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setList(bean.list);
        // The inner adapter reports only the section index; the chapter's row position, captured
        // at bind time, is added here to make the two-index callback.
        itemAdapter.setOnItemClickListener(new PracticeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The field is read at tap time, so a listener set after binding still hears taps,
                // and taps made before any listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null, as setList allows, counts as no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's title, count and section list, found once when the row view is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView numbTv;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_practice_adapter_tv_title);
            numbTv = view.findViewById(R.id.item_practice_adapter_tv_numb);
            recyclerView = view.findViewById(R.id.item_practice_adapter_rv);
        }
    }

    /** position: the chapter row; pos: the section within PracticeBean.list. */
    public interface OnItemClickListener {
        void onItemClick(int position, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
