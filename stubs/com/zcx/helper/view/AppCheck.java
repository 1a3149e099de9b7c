// Stand-in for the zcx helper's AppCheck: an image that toggles a checked state on click. The state is
// mirrored in isSelected(), so a selector drawable shows it, and reported to the OnCheckChangeListener.
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AppCheck extends ImageView {

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean isCheck);
    }

    private boolean check;
    private OnCheckChangeListener listener;

    public AppCheck(Context context) {
        this(context, null);
    }

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(!check);
            }
        });
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        if (this.check == check) {
            return;
        }
        this.check = check;
        setSelected(check);
        if (listener != null) {
            listener.onCheckChange(this, check);
        }
    }
}
