/*
 * Feedback screen where the user picks a feedback type, writes the feedback text and optional
 * contact text, and submits them. Tapping the type row fetches the type list. On a 200 code the
 * list opens in a bottom picker dialog, and the chosen row's id goes to current_id and its label
 * to type_txt. Confirm requires a chosen type and non-empty content, then posts contact, content
 * and type id. On a 200 reply a result dialog shows, and a timer closes it and the activity two
 * seconds later; onDestroy cancels that timer.
 */
package com.lc.xdedu.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.FeedBackPost;
import com.lc.xdedu.conn.FeedBackTypePost;
import com.lc.xdedu.dialog.FeedbackResultDialog;
import com.lc.xdedu.entity.FeedbackItem;
import com.lc.xdedu.httpresult.FeedBackTypeResult;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    private FeedbackResultDialog feedbackResultDialog;
    @BindView(R.id.qq_et)
    EditText qq_et;
    @BindView(R.id.feedback_type)
    LinearLayout feedback_type;
    @BindView(R.id.type_txt)
    TextView type_txt;


    private OptionsPickerView optionsPickerView;

    /**
     * Id of the chosen feedback type. It stays null until a picker selection, and while null it
     * blocks submission.
     */
    private String current_id;
    /**
     * Each tap on the type row sends a new request, and each 200 reply builds and shows a fresh
     * picker.
     */
    private FeedBackTypePost feedBackTypePost = new FeedBackTypePost(new AsyCallBack<FeedBackTypeResult>() {
        @Override
        public void onSuccess(String toast, int type, FeedBackTypeResult result) throws Exception {
            if (result.code ==200){
                onShowPickerView(result.data);
            }

        }
    });

    private FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<BaseDataResult>() {

        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            if (result.code == 200) {
                showResult();
            }
            // The server's toast text is shown whether or not the code is 200.
            ToastUtils.showLong(toast);
        }
    });

    private void showResult() {
        feedbackResultDialog = new FeedbackResultDialog(context, "您的反馈已提交成功") {
        };
        feedbackResultDialog.show();
        // The task runs on the Timer's own thread after 2000 ms. It cancels t itself, so this
        // Timer can run only this one task, and the activity finishes right after.
        t.schedule(new TimerTask() {

            @Override
            public void run() {
                feedbackResultDialog.dismiss();
                t.cancel();
                finish();
            }
        }, 2000);
    }

    /**
     * One Timer shared by showResult and onDestroy. If the activity is destroyed before the 2000
     * ms pass, cancelling it in onDestroy drops the pending close task.
     */
    final Timer t = new Timer();

    @Override
    protected void onDestroy() {
        t.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        setTitleName(R.string.feedback);
    }


    @OnClick({R.id.feedback_confirm_tv,R.id.feedback_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_type:
                feedBackTypePost.execute();
                break;
            case R.id.feedback_confirm_tv:


                String con = feedbackEt.getEditableText().toString();
                String qq = qq_et.getEditableText().toString();
                // Checks run in order: the type first, then the content. The contact field is
                // never checked, so it may be empty.
                if (TextUtil.isNull(current_id)){
                    ToastUtils.showShort("请选择反馈类型");
                }
                else if (TextUtil.isNull(con)) {
                    // The edit box's hint text doubles as the error message.
                    ToastUtils.showShort(feedbackEt.getHint());
                } else {
                    feedBackPost.contact = qq;
                    feedBackPost.content = con;
                    feedBackPost.fid =  current_id;
                    feedBackPost.execute();

                }
                break;
        }
    }

    private void onShowPickerView(final List<FeedbackItem> areaList){
        optionsPickerView =  new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards an empty list, where options1 would have no item to index.
                if (areaList.size()== 0){
                    return;
                }
                // With a single column, options1 is the row index; for example, picking the third
                // row reads areaList.get(2).
                current_id = areaList.get(options1).id;
                Log.i("i", "onOptionsSelect: "+current_id);
                String tx = areaList.get(options1).getPickerViewText();
                type_txt.setText(tx);
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View view) {
                TextView tvSubmit = (TextView) view.findViewById(R.id.dialog_time_complete_tv);
                TextView tvCancel = (TextView) view.findViewById(R.id.dialog_time_cancle_tv);
                TextView title = (TextView) view.findViewById(R.id.dialog_time_title_tv);
                title.setText("请选择");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to onOptionsSelect above,
                        // before the dialog closes.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setBgColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true).build();
        // With no dialog, the layout tweaks are skipped. Otherwise the container is stretched full
        // width, pinned to the bottom and given the slide animation.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            ScaleScreenHelperFactory.getInstance().loadViewGroup(optionsPickerView.getDialogContainerLayout());
        }

        // Rows are labelled by getPickerViewText, the same text written to type_txt on selection.
        optionsPickerView.setPicker(areaList);
        optionsPickerView.show();
    }


}
