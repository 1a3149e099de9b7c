// Picture grid of a discover post: one cell per picture URL (the same cell as
// CircleImgItemAdapter); a tap reports the picture's index.
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.xdedu.R;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap reports only the picture's index, and the listener maps it back to the list it supplied.
 */
public class KfCirclePicAdapter extends RecyclerView.Adapter<KfCirclePicAdapter.ViewHolder> {
    private Context context;
    private List<String> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public KfCirclePicAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the caller's list by reference (null shows nothing) and redraws. */
    public void setList(List<String> list) {
        // Later changes to the caller's list show only after a new setList or notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_gridimg_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. position is fixed when the cell is bound.
        GlideLoader.getInstance().load(context, list.get(position), holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_circle_grid_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Passing null stops taps from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
