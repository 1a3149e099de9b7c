/*
 * Bottom-anchored, full-width input dialog that hands typed text to an OnTextSendListener. The
 * text can be sent by the send button, by the keyboard's send or done action, or by a hardware
 * Enter key-down. After a send the keyboard is hidden, the text is cleared and the dialog closes;
 * empty input shows a toast instead. A layout listener watches how much of the screen the keyboard
 * covers and closes the dialog when the keyboard goes away. dismiss uses imm and input_text_et,
 * which are only assigned in onCreate, so the dialog must have been shown once before it is
 * dismissed.
 */
package com.lc.xdedu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.xdedu.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class InputTextDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    private OnTextSendListener mOnTextSendListener;
    /**
     * The height covered by the keyboard at the last layout pass, kept so that a change from shown
     * to hidden can be detected; dismiss sets it back to 0.
     */
    private int mLastDiff = 0;
    LinearLayout rl_inputdlg_view;
    RelativeLayout rl_outside_view;
    EditText input_text_et;
    TextView input_text_tv_send;

    private InputMethodManager imm;

    public InputTextDialog(Activity context) {
        super(context, R.style.InputDialog);
        activity = context;
        setCanceledOnTouchOutside(true);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        input_text_et = (EditText) this.findViewById(R.id.input_text_et);
        input_text_tv_send = (TextView) this.findViewById(R.id.input_text_tv_send);
        rl_outside_view = (RelativeLayout) this.findViewById(R.id.rl_outside_view);
        rl_inputdlg_view = (LinearLayout) this.findViewById(R.id.rl_inputdlg_view);
        input_text_tv_send.setOnClickListener(this);
        rl_outside_view.setOnClickListener(this);
        rl_inputdlg_view.setOnClickListener(this);
        // Taken from the host activity and used to hide the keyboard on every close path.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input_text_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });
        input_text_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL comes from a hardware key. Keys other than Enter are left unhandled,
                // Enter key-up is consumed without sending, and Enter key-down falls through to
                // the send branch.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                            return false;
                        }
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_DONE:
                        if (input_text_et.getText().length() > 0) {
                            if (null != mOnTextSendListener) {
                                mOnTextSendListener.onTextSend(input_text_et.getText().toString().trim());
                            }
                            imm.showSoftInput(input_text_et, InputMethodManager.SHOW_FORCED);
                            imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0);
                            input_text_et.setText("");
                            dismiss();
                        } else {
                            Toast.makeText(activity, "发送内容不能为空", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Traced example: the root height is 2000 and the visible frame bottom is 1200, so diff is
        // 800 and the keyboard is up. Then the bottom returns to 2000, so diff is 0 while
        // mLastDiff is 800, and the dialog closes.
        rl_inputdlg_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Height covered below the visible frame; positive while the keyboard is shown
                int diff = screenHeight - r.bottom;
                //键盘隐藏的时候，关闭dialog
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = diff;
            }
        });
        // This replaces the listener set earlier for the same view, so a tap on the input panel
        // hides the keyboard and closes the dialog rather than going through onClick.
        rl_inputdlg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0);
                dismiss();
            }
        });
        // The edit field takes focus so that typing goes to it as soon as the dialog appears.
        input_text_et.setFocusable(true);
        input_text_et.setFocusableInTouchMode(true);
        input_text_et.requestFocus();
    }

    @Override
    public void setContentView(int layoutResID) {
        this.getWindow().setGravity(Gravity.BOTTOM);
        // The layout is inflated without a parent and passed through the scale helper's
        // loadViewGroup so that its sizes fit the screen before it becomes the window content.
        this.getWindow().setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));
    }

    @Override
    public void onClick(View v) {
        // Only the send button and the outside area reach this handler; the trimmed text must be
        // non-empty before it is passed on.
        if (v.getId() == R.id.input_text_tv_send) {
            String content = input_text_et.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                if (null != mOnTextSendListener) {
                    mOnTextSendListener.onTextSend(content);
                }
                imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0);
                input_text_et.setText("");
                dismiss();
            } else {
                Toast.makeText(activity, "发送内容不能为空", Toast.LENGTH_LONG).show();
            }
            input_text_et.setText(null);
        } else if (v.getId() == R.id.rl_outside_view) {
            if (v.getId() != R.id.rl_inputdlg_view) {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Every close path ends here, so the keyboard is always hidden and any leftover text is
        // cleared before the window goes away.
        imm.hideSoftInputFromWindow(input_text_et.getWindowToken(), 0);
        input_text_et.setText("");
        // mLastDiff is reset after closing so that a later show does not start with a stale
        // positive value that would trigger a close at once.
        super.dismiss();
        // reset
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The Back key closes through this class's dismiss, which hides the keyboard and
            // clears the text; the event is then still passed to the default handling.
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
