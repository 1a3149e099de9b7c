/*
 * An abstract dialog that shows one message, given at construction, in its content text view with
 * the platform's default window animation. Subclasses supply any other behaviour.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lc.xdedu.R;

public abstract class FeedbackResultDialog extends BaseDialog {

    private TextView contentTv;

    public FeedbackResultDialog(Context context,String content) {
        super(context);
        setContentView(R.layout.dialog_feedback_result_layout);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(android.R.style.Animation);

        contentTv=(TextView)findViewById(R.id.affirm_content_tv);
        contentTv.setText(content);
    }
}
