/*
 * Binds teacher cards with a name, a GlideLoader-loaded avatar, intro and content text, a score
 * followed by "分", and a star rating view.
 */
package com.lc.xdedu.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.TeacherIntroduceItem;
import com.lc.xdedu.view.EvaluateStartSetView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 教师介绍
 */
public class TeacherIntroduceAdapter extends BaseQuickAdapter<TeacherIntroduceItem, BaseViewHolder> {

    public TeacherIntroduceAdapter(List<TeacherIntroduceItem> data) {
        super(R.layout.item_teacher_introduce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIntroduceItem item) {
        helper.setText(R.id.name_tv, item.tname);
        GlideLoader.getInstance().load(mContext, item.headimgurl, (ImageView) helper.getView(R.id.roundImage), 30);
        //介绍
        helper.setText(R.id.sub_tv, item.intro);

        helper.setText(R.id.content_tv, item.content);
        // The score is joined to the unit text, so a fraction value of 4.5 shows as "4.5分".
        helper.setText(R.id.fraction_tv, item.fraction + "分");

        EvaluateStartSetView star = helper.getView(R.id.evaluate_good_star);
        // The stars value is handed straight to the star view from the item.
        star.setSelect(item.stars);
    }


}
