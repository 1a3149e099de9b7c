package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SharePicAdapter extends RecyclerView.Adapter<SharePicAdapter.ViewHolder> {
    private Context context;
    /**
     * Plain file paths with no scheme. Null until setList is called, and getItemCount then gives
     * zero rows.
     */
    private List<String> list;
    OnItemDeleteClickListener onItemDeleteClickListener;
    OnItemAddClickListener onItemAddClickListener;

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SharePicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_share_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Uri uri;
        // The add slot is the one position past the last path, and it exists only below nine
        // paths. With 4 paths, positions 0–3 show files and position 4 is the add tile.
        if (list.size() < 9 && position == list.size()) {
            uri = Uri.parse("res://com.lc.xdedu/2131623936");
            holder.item_share_photo_sdv.setImageURI(uri);
            // Hiding the delete mark on the add tile leaves it with nothing to delete.
            holder.item_share_photo_iv.setVisibility(View.GONE);
        } else {
            uri = Uri.parse("file://" + list.get(position));
            // Visibility is set in both branches because a recycled row may switch between add
            // tile and picture.
            holder.item_share_photo_iv.setVisibility(View.VISIBLE);
            holder.item_share_photo_sdv.setImageURI(uri);
        }

        //添加点击事件
        holder.item_share_photo_sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-slot check is repeated here, so tapping a picture's image does nothing.
                // Only the add tile reports a tap.
                if (list.size() < 9 && position == list.size()) {
                    if (onItemAddClickListener != null) {
                        onItemAddClickListener.onItemAddClick(position);
                    }
                }
            }
        });

        //X点击事件 删除
        holder.item_share_photo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeleteClick(position);
                }
            }
        });

    }

    /**
     * Rows are the paths plus one while below nine. For example, 0 paths give 1 row, 8 give 9 and
     * 9 give 9.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            if (list.size() < 9) {//不足9张 显示增加
                return list.size() + 1;
            } else {//已满9张 不再显示添加
                return list.size();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_share_photo_sdv)
        SimpleDraweeView item_share_photo_sdv;
        @BindView(R.id.item_share_photo_iv)
        ImageView item_share_photo_iv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemDeleteClickListener {//删除回调
        void onItemDeleteClick(int position);
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemAddClickListener {//添加回调
        void onItemAddClick(int position);
    }

    public void setOnItemAddClickListener(OnItemAddClickListener onItemAddClickListener) {
        this.onItemAddClickListener = onItemAddClickListener;
    }
}
