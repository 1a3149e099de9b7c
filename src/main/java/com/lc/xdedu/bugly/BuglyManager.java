/*
 * Sets up Bugly and its upgrade checks. init assigns both Beta listeners before calling
 * Bugly.init. When the upgrade callback gets a non-null strategy, it opens UpgradeActivity. When
 * the strategy is null, it shows a toast only if formType is above zero. formType is a public
 * static that init never changes, so whatever value callers leave in it decides whether the toast
 * shows.
 */
package com.lc.xdedu.bugly;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

/**
 * Bugly管理类
 */
public class BuglyManager {

    /**
     * The default 0 keeps the null-strategy toast silent; any positive value turns it on.
     */
    public static int formType = 0;

    /**
     * @desc 初始化bugly
     */
    public static void init(final Context context, String appId, boolean needConfig) {
        // 有新版本时打开自定义更新弹窗
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                if (null != strategy) {
                    Intent intent = new Intent();
                    intent.setClass(context, UpgradeActivity.class);
                    // NEW_TASK is required because the stored context may be an application
                    // context rather than an Activity, and starting an activity from such a
                    // context throws without this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (formType > 0) {
                    ToastUtils.showShort("已经是最新版本~");
                }
            }
        };

        // Every state callback is empty, so none of these upgrade states triggers anything here.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeSuccess(boolean b) {

            }

            @Override
            public void onUpgradeFailed(boolean b) {

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {

            }
        };
        // Runs after both listeners are assigned, so they are already set when initialisation
        // starts.
        Bugly.init(context, appId, needConfig);
    }
}
