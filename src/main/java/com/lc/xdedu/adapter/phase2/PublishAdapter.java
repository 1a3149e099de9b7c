/*
 * Lists PublishBean entries, showing each one's title, creation time and intro text in an
 * item_publish row. Data comes in through setList. Tapping a row opens WebActivity with that
 * entry's title and linkurl. A fresh click listener is attached on every bind, so a recycled row
 * always opens the entry it currently shows.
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
import com.lc.xdedu.activity.WebActivity;
import com.lc.xdedu.entity.phase2.PublishBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class PublishAdapter extends RecyclerView.Adapter<PublishAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setList replaces it with the caller's list. That list may be null, and
     * getItemCount then reports zero.
     */
    private List<PublishBean> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public PublishAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PublishBean> list) {
        this.list = list;
        // All rows are redrawn, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_publish, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions come from getItemCount, so they stay inside the list as long as it is not
        // changed without another setList.
        final PublishBean bean = list.get(position);
        holder.item_publish_tv_name.setText(bean.title);
        holder.item_publish_tv_time.setText(bean.create_time);
        holder.item_publish_tv_content.setText(bean.intro);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bean captured at this bind rather than looking the position up again
                // when tapped.
                WebActivity.launchActivity(context, bean.title, bean.linkurl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_publish_tv_name)
        TextView item_publish_tv_name;
        @BindView(R.id.item_publish_tv_time)
        TextView item_publish_tv_time;
        @BindView(R.id.item_publish_tv_content)
        TextView item_publish_tv_content;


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
