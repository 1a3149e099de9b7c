// Stand-in for the zcx helper's AppUsername: a phone-number field whose getTextString() returns the
// mainland mobile number (11 digits starting with 1), or toasts the problem and throws it.
package com.zcx.helper.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zcx.helper.util.UtilToast;

public class AppUsername extends EditText {

    public AppUsername(Context context) {
        super(context);
    }

    public AppUsername(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextString() throws Exception {
        String text = getText().toString().trim();
        String message = null;
        if (text.isEmpty()) {
            message = TextUtils.isEmpty(getHint()) ? "请输入手机号" : getHint().toString();
        } else if (!text.matches("1\\d{10}")) {
            message = "请输入正确的手机号";
        }
        if (message != null) {
            UtilToast.show(message);
            throw new Exception(message);
        }
        return text;
    }
}
