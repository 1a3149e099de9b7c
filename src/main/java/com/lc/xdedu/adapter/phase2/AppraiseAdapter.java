/*
 * Shows a list of comments, each with an avatar, a name, the text, a time, a like label with an
 * icon, and a nested list of replies. The caller supplies rows through setList and a listener
 * through setOnItemClickListener. onBindViewHolder fills each row and builds a fresh
 * CircleReplyAdapter for its replies. A tap on the comment text, on a reply or on the like label
 * goes to the listener as the comment id, the reply id or the row position, and the caller decides
 * what to do with it.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;
import com.lc.xdedu.conn.ZanPost;
import com.lc.xdedu.entity.phase2.DiscoverPLBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.List;

public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {// 定义适配器

    /**
     * Null until setList is called; getItemCount then reports zero rows, so no row is bound.
     */
    private List<DiscoverPLBean> list;
    private Context context;
    public void setList(List<DiscoverPLBean> list){
        this.list=list;
       notifyDataSetChanged();

    }
    public AppraiseAdapter(Context context){
        this.context =context;
    }
    @NonNull
    @Override
    public AppraiseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view, then handed to the scale helper; the cast needs the root
        // of the comment row layout to be a ViewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_appraise,null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new AppraiseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppraiseAdapter.ViewHolder holder, int position) {
         final DiscoverPLBean bean = list.get(position);
        holder.item_circle_appraise_sdv.setImageURI(bean.headimgurl);
        holder.item_circle_appraise_tv_name.setText(bean.truename);
        holder.item_circle_appraise_tv_content.setText(bean.content);
        holder.item_circle_appraise_tv_time.setText(bean.create_time);
        // The label text is set to the same fixed text on every bind; only its start icon shows
        // whether the comment is liked.
        holder.item_circle_appraise_tv_zan.setText("点赞");
        // An isthumbs of 1 selects the fx_dz1 icon; any other value, such as 0, selects fx_dz.
        if (bean.isthumbs == 1) {
            holder.item_circle_appraise_tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fx_dz1, 0, 0, 0);
        } else {
            holder.item_circle_appraise_tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fx_dz, 0, 0, 0);
        }
        // The nested list gets a new vertical layout manager and a new adapter on every bind, so a
        // recycled row never keeps the previous comment's replies; nested scrolling is turned off
        // so the nested list does not take part in the outer list's scrolling.
        holder.item_circle_appraise_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.item_circle_appraise_rv.setNestedScrollingEnabled(false);
        holder.item_circle_appraise_rv.setHasFixedSize(true);
     final CircleReplyAdapter adapter = new CircleReplyAdapter(context);
        holder.item_circle_appraise_rv.setAdapter(adapter);
        adapter.setList(bean.refundList);
        // An empty reply list hides the nested list with GONE, so no blank space is left under the
        // comment.
        if (bean.refundList.size() == 0) {
            holder.item_circle_appraise_rv.setVisibility(View.GONE);
        } else {
            holder.item_circle_appraise_rv.setVisibility(View.VISIBLE);
        }
        // The nested adapter reports only a reply position, and it is turned into that reply's id
        // here, so the caller gets an id as it does for a tap on the comment text.
        adapter.setOnItemClickListener(new CircleReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickReply(bean.refundList.get(position).id);
                }
            }
        });

        holder.item_circle_appraise_tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickReply(bean.id);
                }
            }
        });

        // Only the row position is reported; nothing in this handler changes isthumbs or the icon,
        // so the new state shows only once the bean is updated and the row is bound again.
        holder.item_circle_appraise_tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickZan(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.item_circle_appraise_sdv)
        SimpleDraweeView item_circle_appraise_sdv;
        @BindView(R.id.item_circle_appraise_tv_name)
        TextView item_circle_appraise_tv_name;
        @BindView(R.id.item_circle_appraise_tv_zan)
        TextView item_circle_appraise_tv_zan;
        @BindView(R.id.item_circle_appraise_tv_content)
        TextView item_circle_appraise_tv_content;
        @BindView(R.id.item_circle_appraise_tv_time)
        TextView item_circle_appraise_tv_time;
        @BindView(R.id.item_circle_appraise_rv)
        RecyclerView item_circle_appraise_rv;//回复列表

    }

    private void zan(final int pos,String rid){
        ZanPost post = new ZanPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String info) throws Exception {
                super.onSuccess(toast, type, o, info);
list.get(pos).isthumbs= list.get(pos).isthumbs==0?1:0;
notifyDataSetChanged();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                UtilToast.show(toast);
            }
        });
        post.rid=rid;
        post.execute(context,true);
    }


    /**
     * Callback for the tap targets of a row; a tap on the comment text and a tap on a nested reply
     * both arrive through onItemClickReply, told apart only by the id passed.
     */
    public interface OnItemClickListener{
        void onItemClickReply(String rid);//点击评论列表

       void onItemClickZan(int pos);//点击点赞
    }

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after the list is
     * shown still gets taps; if it is null, every handler does nothing.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }
}
