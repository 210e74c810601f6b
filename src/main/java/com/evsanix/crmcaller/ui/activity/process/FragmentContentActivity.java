/*
 * Hosts a single fragment chosen by the FRAGMENT_TYPE extra. That extra is compared with the
 * simple class names of three fragment classes, and a missing or unknown type finishes the
 * activity. On recreation, the fragment restored by the fragment manager is reused. A back press
 * is offered first to the message or connection fragment, and the default handling runs only when
 * that fragment reports the press as not handled.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.BaseActivity;
import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;
import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

/**
 * 承载 Fragment 的父容器
 */

public class FragmentContentActivity extends BaseActivity {

    /**
     * The value must be the simple class name of a fragment class, for example "MessageFragment".
     */
    public static final String FRAGMENT_TYPE = "FragmentType";        // 打开的 Fragment 类型

    public Fragment currentFragment;

    @Override
    public String pageName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        Intent it = getIntent();

        if (it != null && it.hasExtra(FRAGMENT_TYPE)) {
            String type = it.getStringExtra(FRAGMENT_TYPE);
            FragmentManager fm = getSupportFragmentManager();

            // When the activity is recreated, the fragment is reused rather than added again,
            // which would otherwise stack a second copy in R.id.content.
            if (savedInstanceState != null && fm.findFragmentById(R.id.content) != null) {
                // Recreated: the fragment manager has already restored the fragment.
                currentFragment = fm.findFragmentById(R.id.content);
            } else if (MessageFragment.class.getSimpleName().equals(type)) {        // 消息

                currentFragment = new MessageFragment();
                // Uses commitAllowingStateLoss, so the add goes ahead even after state has been
                // saved, at the cost of not being recorded in that saved state.
                fm.beginTransaction().add(R.id.content, currentFragment).commitAllowingStateLoss();

            } else if (ConnectionFragment.class.getSimpleName().equals(type)) {

                currentFragment = new ConnectionFragment();
                fm.beginTransaction().add(R.id.content, currentFragment).commitAllowingStateLoss();

            } else if (ScheduleManagementFragment.class.getSimpleName().equals(type)) {     // 日程管理

                currentFragment = new ScheduleManagementFragment();
                fm.beginTransaction().add(R.id.content, currentFragment).commitAllowingStateLoss();

            } else {

                finish();
            }

        } else {

            finish();
        }
    }

    @Override
    public void onBackPressed() {

        boolean pressed = false;

        // ScheduleManagementFragment and any other fragment are not asked, so they always get the
        // default back handling.
        if (currentFragment instanceof MessageFragment) {

            pressed = ((MessageFragment) currentFragment).backPressed();

        } else if (currentFragment instanceof ConnectionFragment) {

            pressed = ((ConnectionFragment) currentFragment).backPressed();
        }

        if (!pressed) {
            super.onBackPressed();
        }

    }
}
