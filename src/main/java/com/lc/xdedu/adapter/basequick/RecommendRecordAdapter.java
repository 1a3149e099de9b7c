/*
 * Binds each recommendation record to a list row, showing the person's avatar, name, creation time
 * and a consume amount formatted by MoneyUtils.
 */
package com.lc.xdedu.adapter.basequick;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.RecommendRecordItem;
import com.lc.xdedu.utils.MoneyUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 推荐记录
 */
public class RecommendRecordAdapter extends BaseQuickAdapter<RecommendRecordItem, BaseViewHolder> {
    public RecommendRecordAdapter(List<RecommendRecordItem> data) {
        super(R.layout.item_recommend_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRecordItem item) {
        RoundedImageView avatar = helper.getView(R.id.avatar_img);
        // A non-empty avatar URL is loaded through GlideLoader, and an empty or null one falls
        // back to the bundled default image, so a reused row is always given a new picture instead
        // of keeping the previous person's.
        if (!TextUtils.isEmpty(item.headimgurl))
            GlideLoader.getInstance().load(mContext, item.headimgurl, avatar);
        else
            avatar.setImageResource(R.mipmap.my_default_big);
        // An empty or null name is replaced by the fixed placeholder text rather than left blank.
        helper.setText(R.id.title_txt, TextUtils.isEmpty(item.truename) ? "暂无昵称" : item.truename);
        helper.setText(R.id.create_time_txt, item.create_time);
        helper.setText(R.id.money_txt, MoneyUtils.getYMoney2(item.consume));
    }
}
