/*
 * A confirm/cancel dialog on BaseDialog. The constructor inflates dialog_affirm_layout, shows the
 * message and sends both buttons to onClick. onClick calls the subclass's onAffirm or onCancle,
 * then dismisses. The setters work any time after construction because the views are looked up in
 * the constructor, and setTitle also makes the title view visible.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.xdedu.R;

public abstract class AffirmDialog extends BaseDialog implements View.OnClickListener {

    private TextView affirmTv;
    private TextView cancleTv;
    private TextView titleTv;
    private TextView contentTv;

    public AffirmDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_affirm_layout);
        titleTv = findViewById(R.id.affirm_title_tv);
        contentTv = findViewById(R.id.affirm_content_tv);
        affirmTv = findViewById(R.id.affirm_affirm_tv);
        cancleTv = findViewById(R.id.affirm_cancel_tv);
        contentTv.setText(message);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    public void setMessageGravity(int gravity){
        contentTv.setGravity(gravity);
    }

    public void setTitle(String title){
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setAffirmName(String message){
        affirmTv.setText(message);
    }

    public void setCancleName(String message){
        cancleTv.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_cancel_tv:
                onCancle();
                break;
            case R.id.affirm_affirm_tv:
                onAffirm();
                break;
        }
        // Dismiss runs after the callback on every click, including clicks on ids not matched
        // above, so both callbacks run while the dialog is still showing.
        dismiss();
    }

    public abstract void onAffirm();

    public abstract void onCancle();
}
