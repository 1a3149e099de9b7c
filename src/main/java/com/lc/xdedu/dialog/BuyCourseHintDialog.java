/*
 * A one-button hint dialog whose image, title, message and button label are chosen by type. Types
 * 1 and 2 show fixed texts and type 3 shows the caller's content. It replaces BaseDialog's bottom
 * animation with the platform default and cannot be cancelled by tapping outside. The button
 * dismisses first, then passes type to onConfirm.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.xdedu.R;

public abstract class BuyCourseHintDialog extends BaseDialog {

    private TextView buyBtn,titleTv,contentTv;
    private ImageView topImg;
    private int type;

    public BuyCourseHintDialog(Context context,int type, String content) {
        super(context);
        setContentView(R.layout.dialog_buy_course_hint_layout);
        getWindow().setWindowAnimations(android.R.style.Animation);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.affirm_title_tv);
        contentTv = findViewById(R.id.affirm_content_tv);
        buyBtn = findViewById(R.id.buy_btn);
        topImg = findViewById(R.id.top_img);
        topImg.setImageResource(getImage(type));
        titleTv.setText(getTitle(type));
        // Only type 3 displays content. For example, type 2 ignores it and shows getMessage(2).
        contentTv.setText(type != 3 ? getMessage(type) : content);
        buyBtn.setText(getBtnText(type));
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener captures the constructor's type argument, so onConfirm gets the
                // same type that chose the texts.
                onConfirm(type);
            }
        });
    }

    private String getBtnText(int type){
        switch (type){
            case 1:
            case 2:
                return "立即购买";
            case 3:
                return "继续";
        }
        // Any type outside 1–3 falls through to an empty label, just as getTitle and getMessage
        // do.
        return "";
    }

    private int getImage(int type){
        switch (type){
            case 1:
                return R.drawable.tc_ting;
            case 2:
                return R.drawable.tc_nz;
            case 3:
                return R.drawable.tc_xx;
        }
        return 0;
    }

    private String getMessage(int type){
        switch (type){
            case 1:
                return "购买先上课程，可观看更多精彩内容";
            case 2:
                return "购买VIP身份继续观看";
        }
        return "";
    }

    private String getTitle(int type){
        switch (type){
            case 1:
                return "试听课程已完成";
            case 2:
                return "您的免费播放时间已用完";
            case 3:
                return "休息一下";
        }
        return "";
    }

    public abstract void onConfirm(int type);
}
