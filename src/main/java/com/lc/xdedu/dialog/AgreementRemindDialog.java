/*
 * Has the same four-callback shape as AgreementDialog but inflates dialog_agreement_remind_layout
 * and matches its own agreement_remind view ids. It never dismisses itself, so closing is left to
 * the subclass. Tapping outside still cancels it through BaseDialog's default.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.xdedu.R;

public abstract class AgreementRemindDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1;
    private TextView ageenmentTv2;
    private TextView cancleTv;
    private TextView affirmTv;

    public AgreementRemindDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement_remind_layout);
        ageenmentTv1 = findViewById(R.id.agreement_remind_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_remind_tv2);
        cancleTv = findViewById(R.id.agreement_remind_cancel);
        affirmTv = findViewById(R.id.agreement_remind_agreement);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each id maps to exactly one callback. The two text views only notify the subclass
        // through onUserAgreement and onPrivacy, and no branch dismisses.
        switch (v.getId()) {
            case R.id.agreement_remind_cancel:
                onCancle();
                break;
            case R.id.agreement_remind_agreement:
                onAffirm();
                break;
            case R.id.agreement_remind_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_remind_tv2:
                onPrivacy();
                break;
        }
    }

    public abstract void onAffirm();

    public abstract void onCancle();

    public abstract void onUserAgreement();

    public abstract void onPrivacy();
}
