/*
 * Dialog-style activity that shows the pending Bugly upgrade and drives its download. onCreate
 * fills the version and feature text from Beta.getUpgradeInfo(), wires the update and close
 * buttons, and registers a download listener. Each update-button click and each download event
 * goes through updateBtn, which turns the task status into the button label. onDestroy removes the
 * listener, so callbacks stop once the dialog is gone.
 */
package com.lc.xdedu.bugly;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.xdedu.R;
import com.lc.xdedu.utils.ChangeUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * bugly 自定义更新弹窗
 */
public class UpgradeActivity extends Activity {


    private TextView tvInfo;
    private TextView tvMsg;
    private TextView tvUpdata;

    private ImageView new_version_red;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_version);
        new_version_red = findViewById(R.id.new_version_red);
        ImageView deleteBtn = findViewById(R.id.new_version_delete);
        tvInfo = findViewById(R.id.new_version_ver1);
        tvMsg = findViewById(R.id.new_version_ver2);
        tvUpdata = findViewById(R.id.new_version_updata);
        // The version name is prefixed, so a versionName of 2.1.0 shows as "V 2.1.0".
        tvInfo.setText("V " + Beta.getUpgradeInfo().versionName);
        tvMsg.setText(Beta.getUpgradeInfo().newFeature);
        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts or resumes the download through Beta and refreshes the label
                // from the status of the returned task.
                DownloadTask info = Beta.startDownload();
                updateBtn(info);
                // 正在下载时关闭弹窗
                if (info.getStatus() == 2) {
                    // Status 2 is the state that updateBtn labels 暂停. Finishing here also runs
                    // onDestroy, which unregisters the download listener, so no later events reach
                    // this dialog.
                    finish();
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 强制更新时关闭弹窗即退出应用
                if (Beta.getUpgradeInfo().upgradeType == 2) {
                    finish();
                    // System.exit(0) ends the whole process, not just this activity.
                    System.exit(0);
                } else {
                    // For any other upgrade type, closing cancels the download before the dialog
                    // goes away.
                    Beta.cancelDownload();
                    finish();
                }
            }
        });
        // Only one listener is registered, and onDestroy unregisters it without an argument, so
        // these two calls must stay paired.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);

            }
        });
        // Passes the main_color resource and the new_version_red image to
        // ChangeUtils.setImageColor.
        ChangeUtils.setImageColor(new_version_red, R.color.main_color);
    }

    /**
     * Statuses 0, 4 and 5 share the start-download label. Any other value leaves the text as it
     * was, because the switch has no default.
     */
    private void updateBtn(DownloadTask info) {
        switch (info.getStatus()) {
            case 1:
                tvUpdata.setText("安装");
                break;
            case 2:
                tvUpdata.setText("暂停");
                break;
            case 3:
                tvUpdata.setText("继续下载");
                break;
            case 0:
            case 4:
            case 5:
                tvUpdata.setText("开始下载");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate, so download callbacks stop calling
        // updateBtn on a destroyed activity.
        Beta.unregisterDownloadListener();
    }
}
