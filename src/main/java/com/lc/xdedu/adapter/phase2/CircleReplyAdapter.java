/*
 * Lists the replies under one comment, each shown as the replier's name in grey followed by the
 * reply text. The owning adapter calls setList with that comment's reply list. It also registers a
 * listener, which gets the position of the tapped reply and looks the reply up itself.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.phase2.DiscoverPLBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CircleReplyAdapter extends RecyclerView.Adapter<CircleReplyAdapter.ViewHolder> {//定义适配器

    /**
     * Starts empty, so getItemCount returns zero before setList is called; setList may replace it
     * with null, which also counts as zero rows.
     */
    private List<DiscoverPLBean.Refund> list = new ArrayList<>();

    private Context context;
    private int type = 0;

    public CircleReplyAdapter(Context context) {
        this.context = context;

    }

    public void setList(List<DiscoverPLBean.Refund> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CircleReplyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_reply, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new CircleReplyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleReplyAdapter.ViewHolder holder, final int position) {
        final DiscoverPLBean.Refund data = list.get(position);
        // Only the name part sits inside a grey font tag, so Html.fromHtml colours it and leaves
        // the content in the default colour. For example, a replier A with the text hi reads as A
        // : hi, with only "A :" in grey.
        String s = "<font color = '#999999'> " + data.truename + " : </color></font>" + data.content;
        holder.circle_tv_reply.setText(Html.fromHtml(s));
        // Only the position is passed on; the owning adapter maps it to a reply id.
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
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.circle_tv_reply)
        TextView circle_tv_reply;

    }

    /**
     * Implemented by the owning comment adapter, which gets a reply position from it.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
