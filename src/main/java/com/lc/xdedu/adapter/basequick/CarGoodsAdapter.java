/*
 * Binds shopping-cart rows and reports user changes through EventBus by posting the bound
 * CarGoodItem itself, with type marking the kind of change. Toggling the checkbox sets isSelected
 * and type 0. Tapping the quantity text sets type 2 plus the row's adapter position. Subscribers
 * therefore read type to tell the two apart. The plus and minus buttons, title, image and row
 * layout are also registered with the adapter's child-click listener.
 */
package com.lc.xdedu.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.CarGoodItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarGoodsAdapter extends BaseQuickAdapter<CarGoodItem, BaseViewHolder> {
    private int edit_num;
    private Context context;
    public CarGoodsAdapter(Context context, List<CarGoodItem> data) {
        super(R.layout.item_car_goods_view, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarGoodItem item) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this row's views and
        // listeners to another item.
        helper.setIsRecyclable(false);
        final TextView minusTx = helper.getView(R.id.item_car_calculate_minus);
        TextView editText = helper.getView(R.id.item_car_calculate_number);

        editText.setText(item.number+"");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.type=2;
                // getAdapterPosition reads the row's position at tap time, and it can be
                // NO_POSITION (-1) while a layout change is pending.
                item.position=helper.getAdapterPosition();
                EventBus.getDefault().post(item);
            }
        });
        GlideLoader.getInstance().load(context,item.file,(ImageView)helper.getView(R.id.item_car_goods_img));
        helper.setText(R.id.item_car_goods_title_tv,item.goods_name);
        helper.setText(R.id.item_goods_price_tv,"\u00a5"+item.price);
        final CheckBox checkBox = helper.getView(R.id.item_car_goods_checkbox);
        // The tag records the goods_id this checkbox was bound for, and the listener below acts
        // only while the tag still matches the item.
        checkBox.setTag(item.goods_id);
        // The state is set before this bind's listener is attached, so this call does not post an
        // event.
        checkBox.setChecked(item.isSelected);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag is cast to String, so goods_id must be a String for the comparison to
                // run.
                if(((String)checkBox.getTag()).equals(item.goods_id)){
                    item.isSelected=isChecked;
                    item.type=0;
                    EventBus.getDefault().post(item);
                }
            }
        });

        TextView tv_goods_attr = helper.getView(R.id.item_goods_attr_tv);
        tv_goods_attr.setText(item.goods_attr);
        // INVISIBLE keeps the attribute line's space when goods_attr is empty, so rows keep the
        // same height.
        if(TextUtils.isEmpty(item.goods_attr)){
            tv_goods_attr.setVisibility(View.INVISIBLE);
        }else{
            tv_goods_attr.setVisibility(View.VISIBLE);

        }


        helper.addOnClickListener(R.id.item_car_calculate_add);
        helper.addOnClickListener(R.id.item_car_calculate_minus);
        helper.addOnClickListener(R.id.item_car_calculate_number);
        helper.addOnClickListener(R.id.item_car_goods_title_tv);
        helper.addOnClickListener(R.id.item_car_goods_img);
        helper.addOnClickListener(R.id.item_car_goods_layout);

    }

}
