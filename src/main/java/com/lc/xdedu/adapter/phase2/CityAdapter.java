/*
 * Shows a list of cities by name and reports which row was tapped. The caller supplies
 * SelectCityItem rows with setList, which refreshes the whole list. It also registers a listener,
 * which receives the tapped position to look the city up in the list it supplied.
 */
package com.lc.xdedu.adapter.phase2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.entity.SelectCityItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {//定义适配器

    /**
     * Null until setList is called; getItemCount returns zero in that case, so no row is bound.
     */
    private List<SelectCityItem> list;
    private Context context;
    public void setList(List<SelectCityItem> list){
        this.list=list;
       notifyDataSetChanged();

    }
    public CityAdapter(Context context){
        this.context =context;
    }
    @NonNull
    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//填充布局
        // Inflated with no parent view, then handed to the scale helper; the cast needs the root
        // of the city row layout to be a ViewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_city,null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new CityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.ViewHolder holder, final int position) {//填充数据
        SelectCityItem bean = list.get(position);
        holder.item_choose_city_tv.setText(bean.name);

        // The whole row is the tap target; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {//集合长度
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{//ViewHolder绑定控件

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.item_choose_city_tv)
        TextView item_choose_city_tv;


    }

    public interface OnItemClickListener{//定义点击接口
        void onItemClick(int pos);
    }

    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after the list is
     * shown still gets taps.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }
}
