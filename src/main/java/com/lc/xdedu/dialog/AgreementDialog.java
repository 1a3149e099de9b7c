/*
 * A dialog with agree and cancel buttons plus two tappable text views. onClick maps each view id
 * to one of four abstract callbacks. Unlike AffirmDialog, it never dismisses itself, so subclasses
 * must call dismiss in their callbacks whenever the dialog should close.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.xdedu.R;

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1;
    private TextView ageenmentTv2;
    private TextView cancleTv;
    private TextView affirmTv;

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement_layout);
        ageenmentTv1 = findViewById(R.id.agreement_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_tv2);
        cancleTv = findViewById(R.id.agreement_cancel);
        affirmTv = findViewById(R.id.agreement_agreement);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on agreement_tv1 and agreement_tv2 only notify the subclass through onUserAgreement
        // or onPrivacy. The dialog stays open, so another screen can be shown over it.
        switch (v.getId()) {
            case R.id.agreement_cancel:
                onCancle();
                break;
            case R.id.agreement_agreement:
                onAffirm();
                break;
            case R.id.agreement_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_tv2:
                onPrivacy();
                break;
        }
    }

    public abstract void onAffirm();

    public abstract void onCancle();

    public abstract void onUserAgreement();

    public abstract void onPrivacy();
}
