// Password field: masked by default, shown in clear text by isPassword(false). getTextString /
// getTextInt return the checked password, or toast the reason and throw an Exception with it.
package com.lc.xdedu.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zcx.helper.util.UtilToast;

public class MyPassWord extends AppCompatEditText {

    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 16;
    public static final int PAY_LENGTH = 6;

    public MyPassWord(Context context) {
        this(context, null);
    }

    public MyPassWord(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyPassWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isPassword(true);
    }

    /** true masks the text, false shows it; the cursor stays at the end. */
    public void isPassword(boolean password) {
        int variation = password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        int numberVariation = password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_NUMBER_VARIATION_NORMAL;
        boolean number = (getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
        setInputType(number ? InputType.TYPE_CLASS_NUMBER | numberVariation : InputType.TYPE_CLASS_TEXT | variation);
        setSelection(length());
    }

    /**
     * The login password: 6 to 16 characters; with confirm, it must equal confirm's text (this
     * field is then the repeated entry).
     */
    public String getTextString(MyPassWord confirm) throws Exception {
        String text = checkedText();
        if (text.length() < MIN_LENGTH || text.length() > MAX_LENGTH) {
            throw fail("请输入" + MIN_LENGTH + "-" + MAX_LENGTH + "位密码");
        }
        checkConfirm(text, confirm);
        return text;
    }

    /**
     * The payment password: exactly 6 digits; with confirm, it must equal confirm's text.
     */
    public String getTextInt(MyPassWord confirm) throws Exception {
        String text = checkedText();
        if (text.length() != PAY_LENGTH || !TextUtils.isDigitsOnly(text)) {
            throw fail("请输入" + PAY_LENGTH + "位数字密码");
        }
        checkConfirm(text, confirm);
        return text;
    }

    private String checkedText() throws Exception {
        String text = getText() == null ? "" : getText().toString();
        if (text.length() == 0) {
            CharSequence hint = getHint();
            throw fail(TextUtils.isEmpty(hint) ? "请输入密码" : hint.toString());
        }
        return text;
    }

    private void checkConfirm(String text, MyPassWord confirm) throws Exception {
        if (confirm != null && !text.equals(confirm.getText() == null ? "" : confirm.getText().toString())) {
            throw fail("两次密码输入不一致");
        }
    }

    private Exception fail(String message) {
        UtilToast.show(message);
        return new Exception(message);
    }
}
