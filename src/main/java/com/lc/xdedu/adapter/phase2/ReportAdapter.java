/*
 * Shows report options as single-text rows. Each row reflects its bean's isChoose flag through the
 * view's selected state and a colour: main_color when chosen, text_black otherwise. Taps are only
 * passed on by position to OnItemClickListener. The adapter never changes isChoose, so a tap shows
 * no change until the caller updates the beans and calls setList again.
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
import com.lc.xdedu.entity.phase2.ReportBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by setList with the caller's list, which may be null. getItemCount then reports
     * zero.
     */
    private List<ReportBean> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public ReportAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ReportBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_report, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ReportBean bean = list.get(position);
        holder.item_report_tv.setText(bean.title);
        // Both selected state and colour are set on every bind, chosen or not. This way a recycled
        // row never keeps the previous entry's highlight.
        holder.item_report_tv.setSelected(bean.isChoose);
        holder.item_report_tv.setTextColor(bean.isChoose ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.text_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed on is the one captured at bind time.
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

        @BindView(R.id.item_report_tv)
        TextView item_report_tv;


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
