// Course package list: one row per set meal with its name and a 3-column grid of its entries
// (picture and title). A tap on an entry reports the meal position and the entry index in lis.
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.CoursePackageChildItem;
import com.lc.xdedu.entity.CoursePackageItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Each meal row holds its own nested grid, and taps in that grid report through the single
 * listener set on this outer adapter.
 */
public class NewPackageAdapter extends RecyclerView.Adapter<NewPackageAdapter.ViewHolder> {
    private Context context;
    private List<CoursePackageItem> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NewPackageAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the caller's list by reference (null shows nothing) and redraws. */
    public void setList(List<CoursePackageItem> list) {
        // The list is kept by reference, and null is allowed because getItemCount returns 0 for
        // it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CoursePackageItem item = list.get(position);
        holder.titleTv.setText(item.meal);
        // Each bind creates a new layout manager and child adapter, so a recycled row shows the
        // new meal's entries and reports the new meal position.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is turned off on the inner grid.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(new ChildAdapter(position, item.lis));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_new_package_tv_title);
            recyclerView = view.findViewById(R.id.item_new_package_rv);
        }
    }

    /** The entries (lis) of one meal. */
    private class ChildAdapter extends RecyclerView.Adapter<ChildHolder> {
        /**
         * The meal position is fixed when the row is bound, so every tap in this grid reports that
         * row.
         */
        private final int position;
        private final List<CoursePackageChildItem> children;

        ChildAdapter(int position, List<CoursePackageChildItem> children) {
            this.position = position;
            this.children = children;
        }

        @Override
        public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_new_package_child, parent, false));
        }

        @Override
        public void onBindViewHolder(ChildHolder holder, final int index) {
            // index is the entry's place in this meal's lis.
            CoursePackageChildItem child = children.get(index);
            holder.titleTv.setText(child.title);
            GlideLoader.getInstance().load(context, child.picurl, holder.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer listener is read at tap time. A null listener drops the tap.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A meal whose lis is null shows an empty grid.
            return children == null ? 0 : children.size();
        }
    }

    /**
     * The holder is static because it needs nothing from the outer adapter.
     */
    private static class ChildHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleTv;

        ChildHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_new_package_child_iv);
            titleTv = view.findViewById(R.id.item_new_package_child_tv);
        }
    }

    /** position: the meal in the list; index: the entry in that meal's lis. */
    public interface OnItemClickListener {
        /**
         * Example: a tap on the third entry of the second meal reports (1, 2).
         */
        void onItemClick(int position, int index);
    }

    /**
     * Passing null stops taps from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
