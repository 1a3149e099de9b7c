/*
 * Sets up process-wide services when the application starts and keeps shared handles to them in
 * static fields for the rest of the app. onCreate runs the setup steps in order inside one try
 * block, so the first exception skips every later step and leaves the remaining statics null.
 * getProcessName lets crash reporting upload only from the main process. The class also answers
 * network-availability queries, stores the first location fix from a callback in preferences, and
 * trims Glide's memory caches when the system asks.
 */
package com.lc.xdedu;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lc.xdedu.bugly.BuglyManager;
import com.lc.xdedu.dialog.LoadingDialog;
import com.lc.xdedu.location.LocationModular;
import com.lc.xdedu.pay.WXPayAction;
import com.lc.xdedu.receiver.NetworkStateReceiver;
import com.lc.xdedu.utils.DynamicTimeFormat;
import com.lc.xdedu.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@AppInit(name = "XdEdu", crash = false, log = false, scale = 1.0f)
public class BaseApplication extends AppApplication {
	/**
	 * Set in onCreate; read through getContext, so it is null if called before the application is
	 * created.
	 */
	public static Context mAppContext;
	public static BaseApplication sInstance;
	public static IWXAPI iwxapi;
	public static WXPayAction WXPayAction;
	public static BasePreferences basePreferences;
	public static LocationModular locationModular;
	/**
	 * Built once when the class loads, from the external storage root plus a fixed app folder
	 * ending in a slash, so callers can append a file name directly.
	 */
	public static String FILE_FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/XdEdu_app_folder" + "/DownLoad/";
	/**
	 * Holds the most recent dialog passed to the Http show hook below; it is not cleared on
	 * dismiss.
	 */
	public static LoadingDialog loadingDialog;

	private NetworkStateReceiver networkReceiver;

	public static synchronized BaseApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		MultiDex.install(getApplicationContext());
		super.onCreate();
		// Assigned before the try block, so getInstance and getContext work even when a later
		// setup step throws.
		sInstance = this;
		mAppContext = getApplicationContext();
		ButterKnife.setDebug(true);
		try {
			Fresco.initialize(this);
			basePreferences = new BasePreferences(this);
			iwxapi = WXAPIFactory.createWXAPI(this, null);
			WXPayAction = new WXPayAction(this);
			BuglyManager.init(this, "BUGLY_APP_ID", true);

			Beta.canShowUpgradeActs.add(MainNavigationActivity2.class);
			/** 设置更新运行结束间隔 */
			Beta.upgradeCheckPeriod = 60 * 1000;
			/** 设置自动初始化 */
			Beta.autoInit = true;

			Context context = getApplicationContext();
			// 获取当前包名
			String packageName = context.getPackageName();
			// 获取当前进程名
			String processName = getProcessName(android.os.Process.myPid());
			// 设置是否为上报进程
			CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
			// Only the main process reports crashes: for package "com.x", process "com.x" gives
			// true and "com.x:push" gives false. A null name (unreadable cmdline) also gives true,
			// so reporting is not lost.
			strategy.setUploadProcess(processName == null || processName.equals(packageName));
			// 初始化Bugly
			CrashReport.initCrashReport(context, "BUGLY_APP_ID", false, strategy);

			networkReceiver = new NetworkStateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
			filter.addAction("android.net.wifi.STATE_CHANGE");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			registerReceiver(networkReceiver, filter);
			Utils.init(this);
			GlideLoader.getInstance().init(R.mipmap.glide_180_180, R.mipmap.glide_180_180);
			Http.getInstance().allTimeout(60);
			// Http builds one LoadingDialog per context through create and calls show and dismiss
			// around requests; show also keeps the dialog in the static field.
			Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
				@Override
				public void show(final LoadingDialog dialog) {
					loadingDialog = dialog;
					dialog.show();
				}

				@Override
				public void dismiss(final LoadingDialog dialog) {
					dialog.dismiss();
				}

				@Override
				public LoadingDialog create(final Context context) throws Exception {
					return new LoadingDialog(context);
				}
			});
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
			SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
				@Override
				public RefreshHeader createRefreshHeader(final Context context, final RefreshLayout layout) {
					ClassicsHeader header = new ClassicsHeader(context);
					// Pull-to-refresh headers show their last update time through this pattern,
					// with %s replaced by the formatted time.
					header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
					return header;
				}
			});
			SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
				@Override
				public RefreshFooter createRefreshFooter(final Context context, final RefreshLayout layout) {
					ClassicsFooter footer = new ClassicsFooter(context);
					return footer;
				}
			});
		} catch (Exception e) {
			// Any failure ends setup at that step; the steps after it do not run.
			Log.e("BaseApplication", "onCreate initialization failed", e);
		}


	}

	@Override
	protected void attachBaseContext(final Context base) {
		super.attachBaseContext(base);
		MultiDex.install(base);
	}

	/**
	 * 获取进程号对应的进程名
	 *
	 * @param pid 进程号
	 * @return 进程名
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// The kernel's cmdline file holds the process name padded with NUL characters, which
			// trim then removes, since String.trim strips every character at or below a space.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtil.isNull(processName)) {
				processName = processName.trim();
			}
			// Null when the file is empty, because readLine returns null at end of stream.
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Reached only after an error, so callers must handle null.
		return null;
	}

	public static Context getContext() {
		return mAppContext;
	}

	/**
	 * 判断网络可用
	 */
	public boolean isNetworkAvailable() {
		NetworkInfo info = getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which is reported here as
		// unavailable.
		return info != null && info.isAvailable();
	}

	public NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
		@Override
		public void onLocation(final AMapLocation aMapLocation) {
			basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
			basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
			basePreferences.saveCountry(aMapLocation.getCountry());
			basePreferences.saveProvince(aMapLocation.getProvince());
			basePreferences.saveCity(aMapLocation.getCity());
			basePreferences.saveDistrict(aMapLocation.getDistrict());
			// Unregisters itself after saving, so each registration records only one location fix.
			locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
			Log.e("onLocation: ", "aMapLocation.getProvince()" + aMapLocation.getProvince() + "aMapLocation.getCity()" + aMapLocation.getCity() + "aMapLocation.getCountry()" + aMapLocation.getCountry() + "aMapLocation.getStreet()" + aMapLocation.getStreet() + "aMapLocation.getAddress()" + aMapLocation.getAddress());

		}
	};

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);

		// When the UI is hidden, the whole image memory cache is dropped first; trimMemory then
		// applies Glide's level-based trimming for every level.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			Glide.get(this).clearMemory();
		}
		Glide.get(this).trimMemory(level);
	}
}
