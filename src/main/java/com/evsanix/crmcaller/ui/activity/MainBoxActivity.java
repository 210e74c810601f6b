/*
 * Main screen with four fixed pages in a NoScrollViewPager. onCreate builds the fragment list,
 * hands it to FixedTabsPagerAdapter and registers a MainPageChangeListener, and each tab click
 * jumps straight to the matching page index. onCreate also triggers RequestUtils.updateApp and
 * starts VipPushManager with a key chosen from the SDK config. EventBus events on the main thread
 * hide or show the tab bar and its divider line, and Back sends the task to the background instead
 * of closing the screen.
 */
package com.evsanix.crmcaller.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.managers.VipPushManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.base.BaseActivity;
import com.evsanix.crmcaller.ui.fragment.my.MyFragment;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment;
import com.evsanix.crmcaller.ui.view.NoScrollViewPager;
import com.evsanix.crmcaller.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainPageChangeListener;

/**
 * 首页
 *
 */
public class MainBoxActivity extends BaseActivity {

    @BindView(R.id.main_tab_contact)
    public LinearLayout mMainTabContact;
    @BindView(R.id.main_tab_call_list)
    public LinearLayout mMainTabCallList;
    @BindView(R.id.main_tab_msg)
    public LinearLayout mMainTabMsg;
    @BindView(R.id.main_tab_mine)
    public LinearLayout mMainTabMine;
    @BindView(R.id.main_view_pager)
    NoScrollViewPager mMainViewPager;
    @BindView(R.id.main_box)
    public RelativeLayout mainBox;
    @BindView(R.id.main_tab)
    LinearLayout mainTab;
    @BindView(R.id.line)
    View line;

    /**
     * The order sets page indices 0 to 3, which mainTabClick relies on, and the list must be
     * filled before the adapter is set.
     */
    private List<Fragment> fragments;

    //供回调类访问
    public static Context getContext(MainBoxActivity activity) {
        return activity.mContext;
    }


    /**
     * An inner class, so getItem and getCount read the activity's fragments list directly.
     */
    public class FixedTabsPagerAdapter extends FragmentPagerAdapter {

        public FixedTabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls getItem for positions whose fragment the
            // FragmentManager does not already hold.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Created at construction, before onCreate, from this activity instance.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);

    @Override
    public String pageName() {
        return "主页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_box);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(new ProcessManagementFragment());
        fragments.add(new ScheduleManagementFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new MyFragment());
        FixedTabsPagerAdapter adapter = new FixedTabsPagerAdapter(getSupportFragmentManager());
        // A limit of 4 is more than the 3 neighbours any page can have, so all four fragments stay
        // alive once created.
        mMainViewPager.setOffscreenPageLimit(4);
        mMainViewPager.setAdapter(adapter);
        mMainViewPager.addOnPageChangeListener(pageChangeListener);
        // Page 0 is shown first, and its tab starts out disabled.
        mMainTabContact.setEnabled(false);
        RequestUtils.updateApp(this, false);
        String PUSH_APP_KEY;
        // An apiSetting of 3 selects the alternate push key, and any other value selects the
        // default one.
        if (J_SDK.getConfig().apiSetting == 3) {
            PUSH_APP_KEY = "YOUR_PUSH_APP_KEY_ALT";
        } else {
            PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
        }
        VipPushManager.getInstance().start(PUSH_APP_KEY);
    }

    @OnClick({R.id.main_tab_contact, R.id.main_tab_call_list, R.id.main_tab_msg, R.id.main_tab_mine})
    public void mainTabClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_contact:
                // false turns off the smooth-scroll animation, so the page switches at once.
                mMainViewPager.setCurrentItem(0, false);
                break;
            case R.id.main_tab_call_list:
                mMainViewPager.setCurrentItem(1, false);
                break;
            case R.id.main_tab_msg:
                mMainViewPager.setCurrentItem(2, false);
                break;
            case R.id.main_tab_mine:
                mMainViewPager.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // true lets the task move back from any activity in it, not only from the root, and the
        // activity is not finished.
        moveTaskToBack(true);
    }

    /**
     * Runs on the main thread so view visibility can be changed here; ids other than these two are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity entity) {
        switch (entity.id) {
            case R.id.eventbus_gone_tatle:
                mainTab.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
            case R.id.eventbus_visible_tatle:
                mainTab.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                break;
        }
    }
}
