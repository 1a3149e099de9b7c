/*
 * A bottom dialog that gathers a six-digit payment PIN from a twelve-cell key grid into six text
 * slots. currentIndex tracks the last filled slot, so digit keys fill left to right and the delete
 * key empties right to left. Filling the sixth slot joins the slots and hands the result to the
 * listener, unless pay_pass is "0"; then a toast shows and the slots reset. The header links open
 * SettingPayPasswordActivity. Cancel and dismiss events go to the listener without a null check,
 * so set it with setOnFinishInput before showing.
 */
package com.lc.xdedu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.SettingPayPasswordActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyboardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Main key label for each grid cell under "name", indexed by cell position.
     */
    private ArrayList<Map<String, String>> valueList;
    /**
     * Secondary label for each cell under "word", built alongside valueList.
     */
    private ArrayList<Map<String, String>> valueList1;
    private GridView gridView;
    /**
     * Index of the last filled slot. It is -1 when no digit has been entered and 5 when all six
     * are filled.
     */
    private int currentIndex = -1;
    private TextView[] tvList;
    private String strPassword;
    private TextView tvContext;
    public OnPasswordInputFinish onPasswordInputFinish;

    //是否已设置支付密码，"0"表示未设置
    private String pay_pass="0";
    public String type;
    public String price;

    /**
     * Updates pay_pass for later checks, but the change-password label was set in onCreate and is
     * not refreshed.
     */
    public void setPat_passType(String pay_passType){
        pay_pass=pay_passType;
    }

    public KeyboardDialog(Context context,String pay_passType,String type,String price) {
        super(context);
        this.pay_pass=pay_passType;
        this.type=type;
        this.price=price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.keyboard_cancel).setOnClickListener(this);

        ((TextView)findViewById(R.id.tv_price)).setText("¥"+price);

        tvContext=(TextView)findViewById(R.id.keyword_changepsw);
        tvContext.setOnClickListener(this);
        tvContext.setText(pay_pass.equals("0")?"设置密码":"修改密码");
        findViewById(R.id.keyword_forgetpsw).setOnClickListener(this);

        valueList = new ArrayList<>();
        valueList1 = new ArrayList<>();
        tvList = new TextView[6];
        tvList[0] = (TextView) findViewById(R.id.tv_pass1);
        tvList[1] = (TextView) findViewById(R.id.tv_pass2);
        tvList[2] = (TextView) findViewById(R.id.tv_pass3);
        tvList[3] = (TextView) findViewById(R.id.tv_pass4);
        tvList[4] = (TextView) findViewById(R.id.tv_pass5);
        tvList[5] = (TextView) findViewById(R.id.tv_pass6);
        gridView = (GridView) findViewById(R.id.gv_keybord);
        setView();
        // Only the last slot is watched, so submission happens exactly when the sixth digit lands.
        tvList[5].addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was written. Clearing writes an empty string, so
                // clearPassWord and delete never resubmit. For example, keys 1 through 6 give
                // "123456".
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    // With no listener set, the six digits just stay on screen.
                    if (onPasswordInputFinish != null){
                        if(pay_pass.equals("0")){
                            ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                            clearPassWord();
                        }else {
                            onPasswordInputFinish.inputFinish(strPassword);
                        }
                    }
                }
            }
        });
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Cells are inflated once, then reused through the ViewHolder stored in the view's tag.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public Object getItem(int arg0) {
            return valueList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_gride, null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                ViewHolder vh = new ViewHolder();
                vh.btnKey = (TextView) view.findViewById(R.id.btn_keys);
                vh.btnWord = (TextView) view.findViewById(R.id.btn_words);
                vh.rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                vh.rlIv = (RelativeLayout) view.findViewById(R.id.rl_iv);
                view.setTag(vh);
            }
            final ViewHolder vh = (ViewHolder) view.getTag();
            vh.btnKey.setText(valueList.get(i).get("name"));
            try {
                if (i >= 0) {
                    vh.rlIv.setVisibility(View.GONE);
                    vh.btnWord.setText(valueList1.get(i - 1).get("word"));
                }
            } catch (Exception e) {
            }

            // Cell 9 is the blank bottom-left key. It is disabled and painted with the background
            // colour, so it ignores taps.
            if (i == 9) {
                vh.rlIv.setVisibility(View.GONE);
                vh.btnKey.setBackgroundResource(R.drawable.selector_key_del);
                vh.btnKey.setEnabled(false);
                vh.rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.rl_bg));
            }
            // Cell 10 holds the zero key, centred.
            if (i == 10) {
                vh.rlIv.setVisibility(View.GONE);
                vh.btnKey.setGravity(Gravity.CENTER);
            }
            // Cell 11 is the delete key, whose icon container is made visible.
            if (i == 11) {
                vh.rlIv.setVisibility(View.VISIBLE);
            }
            return view;
        }

    };

    /**
     * Builds twelve cells: positions 0 to 8 carry 1 to 9, position 9 is blank, position 10 carries
     * 0, and position 11 is the blank-labelled delete key.
     */
    private void setView() {
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap();
            Map<String, String> mapWord = new HashMap();
            if (i < 10) {
                if (i == 1) {
                    mapWord.put("word", "");
                } else if (i == 2) {
                    mapWord.put("word", "");
                } else if (i == 3) {
                    mapWord.put("word", "");
                } else if (i == 4) {
                    mapWord.put("word", "");
                } else if (i == 5) {
                    mapWord.put("word", "");
                } else if (i == 6) {
                    mapWord.put("word", "");
                } else if (i == 7) {
                    mapWord.put("word", "");
                } else if (i == 8) {
                    mapWord.put("word", "");
                }
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
            valueList1.add(mapWord);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 0 to 10 except 9 append their label, and the currentIndex below 5
                // check stops at six digits. For example, with currentIndex -1, tapping position 4
                // writes "5" into slot 0 and sets currentIndex to 0.
                if (i < 11 & i != 9) {
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(i).get("name"));
                    }
                } else if (i == 11) {
                    // Delete empties the slot at currentIndex, then steps back. From currentIndex
                    // 2, slot 2 is cleared and the index becomes 1. At -1 nothing happens.
                    if (currentIndex - 1 >= -1) {// 当密码位数不大于0时,则不能继续删除
                        tvList[currentIndex--].setText("");
                    }
                }
            }
        });
    }

    /**
     * Returns this, so it can be chained after the constructor.
     */
    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
        return this;
    }

    /**
     * strPassword stays null until a sixth digit has been entered once.
     */
    public String getStrPassword() {
        return strPassword;
    }

    /**
     * Every tap on these three views ends with the dialog dismissed, which also fires onDismiss
     * and the listener's dismiss.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.keyboard_cancel:
                // The explicit cancel button notifies the listener directly, because dismiss alone
                // does not fire onCancel.
                onPasswordInputFinish.cancel();
                dismiss();
                break;
            case R.id.keyword_changepsw:
            {
                getContext().startActivity(new Intent(getContext(), SettingPayPasswordActivity.class));
                dismiss();
                break;
            }
            case R.id.keyword_forgetpsw:
                // Without a stored password this only shows a toast. Otherwise it opens the same
                // settings screen as the change link.
                if(pay_pass.equals("0")) {
                    ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                }else {
                    getContext().startActivity(new Intent(getContext(), SettingPayPasswordActivity.class));
                }
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        onPasswordInputFinish.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        onPasswordInputFinish.dismiss();
    }

    public final class ViewHolder {
        public TextView btnKey;
        public TextView btnWord;
        public RelativeLayout rlBg;
        public RelativeLayout rlIv;
    }

    /**
     * Resetting currentIndex to -1 makes the next digit go into slot 0.
     */
    public void clearPassWord(){
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        currentIndex=-1;
    }

    public interface OnPasswordInputFinish {
        void inputFinish(String pass);

        void cancel();

        void dismiss();
    }
}
