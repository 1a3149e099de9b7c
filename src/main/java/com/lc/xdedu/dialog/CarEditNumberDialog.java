/*
 * A number-editing dialog. The constructor pre-fills the field and puts the cursor at its end.
 * Confirm checks the trimmed text, then passes it to onAffirm and dismisses. Cancel calls onCancle
 * and dismisses.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;

public abstract class CarEditNumberDialog extends BaseDialog implements View.OnClickListener {

    private EditText numberEt;
    private TextView affirmTv;
    private TextView cancleTv;

    public CarEditNumberDialog(Context context, String number) {
        super(context);
        setContentView(R.layout.dialog_edit_carnumber_layout);
        numberEt = findViewById(R.id.dialog_number_et);
        numberEt.setText(number);
        // The cursor goes to the length of the filled text, so for "12" the selection lands at 2.
        numberEt.setSelection(numberEt.getEditableText().toString().length());
        affirmTv = findViewById(R.id.dialog_editcar_confirm_tv);
        cancleTv = findViewById(R.id.dialog_editcar_cancle_tv);
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_editcar_cancle_tv:
                onCancle();
                dismiss();
                break;
            case R.id.dialog_editcar_confirm_tv:
                String number = numberEt.getEditableText().toString().trim();
                // Empty input, or exactly "0", shows a toast and returns without dismissing, so
                // the user can correct it. The check compares strings, so "00" passes through
                // unchanged.
                if (number.equals("")) {
                    ToastUtils.showShort("请输入商品数量");
                    return;
                }
                if (number.equals("0")) {
                    ToastUtils.showShort("购物车商品数量最小为1");
                    return;
                }
                onAffirm(number);
                dismiss();
                break;
        }

    }

    public abstract void onCancle();

    public abstract void onAffirm(String number);
}
