/*
 * Hosts a three-tab main screen. Tab titles come from a string array, and icons come from DataList
 * at the same index; each tab position maps to one fragment shown in container_fl by a
 * NavigationManager. A tap on the tab bar and a MainTabChangeEvent from elsewhere both end in
 * showFragmentByPosition, and the event path also moves the tab highlight. The back key leaves
 * only on a second press within about two seconds, using a flag that a background thread resets.
 */
package com.lc.xdedu;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.entity.tab.TabEntity;
import com.lc.xdedu.eventbus.MainTabChangeEvent;
import com.lc.xdedu.fragment.KTMyFragment;
import com.lc.xdedu.fragment.NewHomeFragment;
import com.lc.xdedu.fragment.RecommendFragment;
import com.lc.xdedu.utils.DataList;
import com.lc.xdedu.utils.ViewUtils;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainNavigationActivity extends BaseActivity {

    @BindView(R.id.container_fl)
    FrameLayout containerLayout;

    @BindView(R.id.main_commonTabLayout)
    CommonTabLayout tabLayout;

    private String[] titles;

    public NavigationManager navigationManager;

    /**
     * Index of the highlighted tab; starts on the first tab and is changed only by
     * onTabChangeEvent.
     */
    private int currentTab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titles = context.getResources().getStringArray(R.array.main_tab);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The icon arrays are read with the same i as titles, so each needs at least as many
        // entries as the string array.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i],
                    DataList.mIconSelectIds[i], DataList.mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // The listener is attached afterwards, so this call shows no fragment; the home fragment
        // is shown explicitly below.
        tabLayout.setCurrentTab(currentTab);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragmentByPosition(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        navigationManager = NavigationManagerFactory.createV4(this, R.id.container_fl);
        // Registered once, in tab order; showFragmentByPosition relies on this order: 0 home, 1
        // recommend, 2 my.
        navigationManager.addFragment(new Class[]{NewHomeFragment.class,
                RecommendFragment.class, KTMyFragment.class});
        navigationManager.show(NewHomeFragment.class);
    }


    private void setMsgView() {
        tabLayout.showMsg(3, 5);
        tabLayout.setMsgMargin(3, -10, 5);
        //设置未读消息红点
        tabLayout.showDot(2);
        tabLayout.setMsgMargin(2, -1, 0);
        MsgView rtv_2_2 = tabLayout.getMsgView(2);
        if (rtv_2_2 != null) {
            UnreadMsgUtils.setSize(rtv_2_2, ViewUtils.dip2px(context, 6.5f));
        }
    }

    private void showFragmentByPosition(int position) {
        // Positions with no case are ignored, and the current fragment stays visible.
        switch (position) {
            case 0:
                navigationManager.show(NewHomeFragment.class);
                break;
            case 1:
                navigationManager.show(RecommendFragment.class);
                break;
            case 2:
                navigationManager.show(KTMyFragment.class);
                break;
        }
    }

    @Subscribe
    public void onTabChangeEvent(MainTabChangeEvent event) {
        Log.e("tab——pos", event.tab_pos + "-------");
        currentTab = event.tab_pos;
        tabLayout.setCurrentTab(currentTab);
        showFragmentByPosition(currentTab);
    }

    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second press inside the window goes to the default back handling, which
                // finishes the activity.
                if (isExit) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    ToastUtils.showShort("再按一下退出" + getResources().getString(R.string.app_name));
                    isExit = true;
                    // Clears the flag after 2000 ms, ending the window. Returning without calling
                    // super keeps the first press from closing the screen.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                isExit = false;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return false;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
