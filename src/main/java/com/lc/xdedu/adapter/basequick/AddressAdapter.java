/*
 * Renders a user's saved addresses, marks the default one, and forwards taps on the default
 * toggle, the edit button and the whole row to the adapter's child-click listener. setDefault
 * rewrites is_default on every item from a numeric id and rebinds, and convert turns that flag
 * into the checked state and the highlighted prefix. setDefault2 stores an int in position2 and
 * rebinds.
 */
package com.lc.xdedu.adapter.basequick;

import android.util.Log;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.AddressDataItem;
import com.lc.xdedu.utils.PhoneUtils;
import com.lc.xdedu.utils.TextUtil;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressDataItem, BaseViewHolder> {
    public AddressAdapter( List<AddressDataItem> data) {
        super(R.layout.item_address_view, data);


    }

    public void setDefault(int id) {
        Log.i(TAG, "setDefault: "+id);
        for (int i = 0; i < getData().size(); i++) {
            // Only the item whose id parses to the given value gets 1 and every other item gets 0;
            // for example, ids "3" and "7" with id 7 give 0 and 1. A non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            getData().get(i).is_default =Integer.parseInt( getData().get(i).id)==id?1:0;
        }
        notifyDataSetChanged();
    }
    public int position2;
    public void setDefault2(int id) {
        position2=id;
        notifyDataSetChanged();
    }
    private boolean isEdit;//是否可以编辑
    @Override
    protected void convert(BaseViewHolder helper, AddressDataItem item) {
        CheckBox checkBox = helper.getView(R.id.address_defualt_checkbox);

        if (item.is_default==1){
            checkBox.setChecked(true);
            checkBox.setText("已设为默认");
            checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            // The default row shows the full address after a "[默认]" tag that
            // TextUtil.getHtmlTextview styles with #06cff7.
            helper.setText(R.id.address_address_tv, TextUtil.getHtmlTextview(mContext, "#06cff7", "", "[默认]", item.province + " " + item.city + " " + item.country + " " + item.address));

        }else{
            checkBox.setChecked(false);
            checkBox.setText("设为默认");
            checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            helper.setText(R.id.address_address_tv, item.province + " " + item.city + " " + item.country + " " + item.address);

        }

        helper.setText(R.id.address_name_tv, item.sname);

        // PhoneUtils masks the phone number with asterisks before it is shown.
        helper.setText(R.id.address_phone_tv, PhoneUtils.getAsteriskPhone(item.mobile));

        // Registering these ids routes their taps to the adapter's OnItemChildClickListener, where
        // the caller tells the three actions apart by view id.
        helper.addOnClickListener(R.id.address_set_defualt_layout);
        helper.addOnClickListener(R.id.address_edit_tv);
        helper.addOnClickListener(R.id.item_address_layout);

    }
}
