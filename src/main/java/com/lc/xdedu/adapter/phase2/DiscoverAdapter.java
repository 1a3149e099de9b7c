/*
 * Shows a feed of posts, each with author avatar, name, time, text, a three-column picture grid
 * and action buttons. The current member id from BaseApplication.basePreferences decides, per
 * post, whether delete or report is offered. Like and delete send a request with the post id; on
 * success they change the shared list and redraw every row. Taps on the comment button or the row
 * itself go to the owner's OnItemClickListener with the row position, and picture taps open
 * PicDetailActivity with the tapped index and the post's pictures.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.PicDetailActivity;
import com.lc.xdedu.activity.ReportingActivity;
import com.lc.xdedu.conn.DleCirclePost;
import com.lc.xdedu.conn.ZanPost;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder> {
    private Context context;

    /**
     * Starts empty. setList stores the caller's reference, so zan and del change the caller's own
     * list object.
     */
    private List<CircleBean> list = new ArrayList<>();

    public void setList(List<CircleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private int type = 0;

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public DiscoverAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kf_circle, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CircleBean bean = list.get(position);
        // The member's own posts show delete and hide report; everyone else's posts show report
        // and hide delete.
        holder.item_circle_tv_del.setVisibility(bean.user_id.equals(BaseApplication.basePreferences.readMemberId()) ? View.VISIBLE : View.GONE);
        holder.item_circle_tv_reporting.setVisibility(bean.user_id.equals(BaseApplication.basePreferences.readMemberId()) ? View.GONE : View.VISIBLE);
        // An isthumbs of 0 picks fx_dz, and any other value picks fx_dz1. The icon sits at the
        // start side of the text.
        holder.item_circle_tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isthumbs == 0 ? R.mipmap.fx_dz : R.mipmap.fx_dz1, 0, 0, 0);
        holder.item_circle_siv.setImageURI(bean.headimgurl);
        holder.item_circle_tv_name.setText(bean.truename);
        holder.item_circle_tv_time.setText(bean.create_time);
        holder.item_circle_tv_content.setText(bean.content);
        // A new picture adapter and grid are set on each bind, so a recycled row never keeps the
        // previous post's pictures. With three columns, five pictures fill two grid rows, three
        // then two.
        final KfCirclePicAdapter adapter = new KfCirclePicAdapter(context);
        holder.item_circle_rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.item_circle_rv.setHasFixedSize(true);
        holder.item_circle_rv.setAdapter(adapter);
        adapter.setList(bean.picarr);
        adapter.setOnItemClickListener(new KfCirclePicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positionChild) {
                Intent intent = new Intent(context, PicDetailActivity.class);
                intent.putExtra("pos", positionChild);
                // The cast needs picarr to be an ArrayList at runtime. The detail screen receives
                // the whole list plus the tapped index under pos.
                intent.putStringArrayListExtra("list", (ArrayList<String>) bean.picarr);
                context.startActivity(intent);
            }
        });


        // Only shows a toast containing the row position.
        holder.item_circle_tv_retweets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilToast.show(position + "转发");
            }
        });
        // The comment button and the whole row (set below) both report the same bound position to
        // the listener.
        holder.item_circle_tv_appraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.item_circle_tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is used only to look up the post object to update.
                zan(position, bean.id);
            }
        });
        holder.item_circle_tv_reporting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives the post id under the extra rid.
                context.startActivity(new Intent(context, ReportingActivity.class).putExtra("rid", bean.id));
            }
        });
        holder.item_circle_tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toast appears when tapped, before the delete request is sent.
                UtilToast.show(position + "删除");

                del(position, bean.id);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * The post is captured before the request is sent, so the success handler changes that object
     * rather than whatever sits at pos later.
     */
    private void zan(final int pos, String rid) {
        final CircleBean target = list.get(pos);
        ZanPost executor = new ZanPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String url) throws Exception {
                super.onSuccess(toast, type, o, url);
                // Flips between 0 and 1 on the post that was tapped, wherever it now sits.
                target.isthumbs = target.isthumbs == 0 ? 1 : 0;
                notifyDataSetChanged();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                UtilToast.show(toast);
            }
        });
        // The request carries the post id in rid, which is set before execute is called.
        executor.rid = rid;
        executor.execute(context, true);
    }

    private void del(final int pos, String id) {
        // Capturing the post lets list.remove(target) remove by equals rather than by index. Even
        // if an earlier row was removed meanwhile and pos is now off by one, the right post still
        // goes.
        final CircleBean target = list.get(pos);
        DleCirclePost executor = new DleCirclePost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String url) throws Exception {
                super.onSuccess(toast, type, o, url);
                // Removing the post shifts later rows up. The full refresh below rebinds them, so
                // their click handlers get updated positions.
                list.remove(target);
                notifyDataSetChanged();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                UtilToast.show(toast);
            }
        });
        // The delete request identifies the post by its id.
        executor.id = id;
        executor.execute(context, true);
    }

    @Override
    public int getItemCount() {
        // Null-safe because setList accepts null.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_circle_siv)
        SimpleDraweeView item_circle_siv;
        @BindView(R.id.item_circle_tv_name)
        TextView item_circle_tv_name;
        @BindView(R.id.item_circle_tv_time)
        TextView item_circle_tv_time;
        @BindView(R.id.item_circle_tv_content)
        TextView item_circle_tv_content;
        @BindView(R.id.item_circle_rv)
        RecyclerView item_circle_rv;
        @BindView(R.id.item_circle_tv_retweets)
        TextView item_circle_tv_retweets;
        @BindView(R.id.item_circle_tv_appraise)
        TextView item_circle_tv_appraise;
        @BindView(R.id.item_circle_tv_zan)
        TextView item_circle_tv_zan;
        @BindView(R.id.item_circle_tv_reporting)
        TextView item_circle_tv_reporting;
        @BindView(R.id.item_circle_tv_del)
        TextView item_circle_tv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the post whose row or comment button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
