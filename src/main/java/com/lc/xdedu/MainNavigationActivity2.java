/*
 * Hosts the four-tab main screen that the guide opens. Tab positions 0 to 3 map in order to the
 * practice, courses, discover and my fragments, shown in container_fl by a NavigationManager.
 * initView builds the tabs from the main_tab2 titles and the DataList icon arrays, shows the
 * practice fragment, then sends an ActivityAddPost request. Other screens switch tabs through two
 * EventBus events: MainTabChangeEvent picks a tab by position, while MainTabChangeEvent2 also
 * carries a class id and shows a new CoursesFragment built for it. The back key must be pressed
 * twice within about two seconds to leave.
 */
package com.lc.xdedu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lc.xdedu.conn.ActivityAddPost;
import com.lc.xdedu.entity.tab.TabEntity;
import com.lc.xdedu.eventbus.CourseTabEvent;
import com.lc.xdedu.eventbus.MainTabChangeEvent;
import com.lc.xdedu.eventbus.MainTabChangeEvent2;
import com.lc.xdedu.fragment.KTMyFragment;
import com.lc.xdedu.fragment.phase2.CoursesFragment;
import com.lc.xdedu.fragment.phase2.DiscoverFragment;
import com.lc.xdedu.fragment.phase2.PracticeFragment;
import com.lc.xdedu.utils.DataList;
import com.lc.xdedu.utils.ViewUtils;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainNavigationActivity2 extends BaseActivity {

    @BindView(R.id.container_fl)
    FrameLayout containerLayout;

    @BindView(R.id.main_commonTabLayout)
    CommonTabLayout tabLayout;

    private CoursesFragment coursesFragment;

    private String[] titles;

    public NavigationManager navigationManager;

    private int currentTab = 0;
    /**
     * Built once per activity with a plain AsyCallBack; initView sends it each time the activity
     * is created.
     */
    private ActivityAddPost activityAddPost=new ActivityAddPost(new AsyCallBack<>());

    /**
     * Reposts any message it receives as a CourseTabEvent on the default EventBus, with msg.obj
     * cast to String, so obj must be a String or null.
     */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new CourseTabEvent((String)msg.obj));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titles = context.getResources().getStringArray(R.array.main_tab2);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The icon arrays are read with the same i as titles, so each needs at least as many
            // entries as main_tab2.
            mTabEntities.add(new TabEntity(titles[i],
                    DataList.mIconSelectIds2[i], DataList.mIconUnselectIds2[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // The listener is not attached yet, so this shows no fragment; the practice fragment is
        // shown explicitly below.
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
        // This order fixes the positions used by showFragmentByPosition: 0 practice, 1 courses, 2
        // discover, 3 my.
        navigationManager.addFragment(new Class[]{
                PracticeFragment.class, CoursesFragment.class, DiscoverFragment.class, KTMyFragment.class});
        navigationManager.show(PracticeFragment.class);

        // Sent only after the tabs and fragments are set up.
        activityAddPost.execute(false);
    }


    private void setMsgView() {
        tabLayout.showMsg(3, 5);
        tabLayout.setMsgMargin(3, -10, 5);
        // 设置未读消息红点
        tabLayout.showDot(2);
        tabLayout.setMsgMargin(2, -1, 0);
        MsgView rtv_2_2 = tabLayout.getMsgView(2);
        if (rtv_2_2 != null) {
            UnreadMsgUtils.setSize(rtv_2_2, ViewUtils.dip2px(context, 6.5f));
        }
    }

    private void showFragmentByPosition(int position) {
        // Positions outside 0 to 3 are ignored, and the current fragment stays visible.
        switch (position) {
            case 0:
                navigationManager.show(PracticeFragment.class);
                break;
            case 1:
                navigationManager.show(CoursesFragment.class);
                break;
            case 2:
                navigationManager.show(DiscoverFragment.class);
                break;
            case 3:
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



    @Subscribe
    public void onTabChangeEvent(MainTabChangeEvent2 event) {
        currentTab = event.tab_pos ;
        tabLayout.setCurrentTab(currentTab);
        Message message=new Message();
        message.obj=event.class_id;
        navigationManager.show(CoursesFragment.newInstance(event.class_id));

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
