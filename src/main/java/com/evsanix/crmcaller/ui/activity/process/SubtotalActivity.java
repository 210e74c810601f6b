/*
 * Shows a customer's contact subtotals as a tabbed ViewPager. initViews builds three fragments in
 * a fixed order: two SubtotalFragment lists with types 1 and 2, then an AddSubtotalFragment. Each
 * receives cust_id from the launching Intent, and the add page also receives the read-only flag.
 * The pager adapter is given this activity and reaches the list through the static getFragments.
 * When an add-subtotal event arrives, both lists are refreshed.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.SubtotalFragment;

import java.util.ArrayList;

import unnamed.SubtotalPagerAdapter;

/**
 * 联系小计主页
 */

public class SubtotalActivity extends CommonTitleActivity {

    @BindView(R.id.subtotal_tab)
    TabLayout mSubtotalTab;
    @BindView(R.id.subtotal_view_pager)
    ViewPager mSubtotalViewPager;

    @BindArray(R.array.subtotal_tab)
    public String[] titles;

    /**
     * Filled once in initViews, before the adapter is created, and shared with the adapter through
     * getFragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The two list fragments are also kept in their own fields so that the event handler can
     * refresh them directly.
     */
    private SubtotalFragment typeOneFragment;
    private SubtotalFragment typeTwoFragment;

    public static ArrayList<Fragment> getFragments(SubtotalActivity activity) {
        return activity.fragments;
    }

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setVisibility(View.VISIBLE);

        titleLeftButton.setText("");

        titleCenter.setText(R.string.contact_subtotal);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_subtotal, null);
    }

    @Override
    protected void initViews() {

        // 类型 1 列表
        typeOneFragment = new SubtotalFragment();
        Bundle typeOneArgs = new Bundle();
        typeOneArgs.putInt("type", 1);
        typeOneArgs.putString("cust_id", getIntent().getStringExtra("cust_id"));
        typeOneFragment.setArguments(typeOneArgs);
        fragments.add(typeOneFragment);

        // 类型 2 列表
        typeTwoFragment = new SubtotalFragment();
        Bundle typeTwoArgs = new Bundle();
        typeTwoArgs.putInt("type", 2);
        typeTwoArgs.putString("cust_id", getIntent().getStringExtra("cust_id"));
        typeTwoFragment.setArguments(typeTwoArgs);
        fragments.add(typeTwoFragment);

        // 添加小计页
        AddSubtotalFragment addSubtotalFragment = new AddSubtotalFragment();
        Bundle addArgs = new Bundle();
        addArgs.putString("cust_id", getIntent().getStringExtra("cust_id"));
        // Here "type" is the boolean read-only flag passed on from CustomerDetailActivity. It is
        // not the int list type that the two list fragments receive under the same key.
        addArgs.putBoolean("type", getIntent().getBooleanExtra("type", false));
        addSubtotalFragment.setArguments(addArgs);
        fragments.add(addSubtotalFragment);

        // All three fragments are already in the list at this point, so the adapter sees the
        // complete set.
        mSubtotalViewPager.setAdapter(new SubtotalPagerAdapter(this, getSupportFragmentManager()));

        // The tabs are linked only after the adapter is set, so they are built from the adapter's
        // pages.
        mSubtotalTab.setupWithViewPager(mSubtotalViewPager);
    }

    @Override
    public void onEventMainThread(EventInfEntity entity) {
        super.onEventMainThread(entity);

        switch (entity.id) {
            case R.id.eventbus_add_subtotal:

                // Both lists refresh on every add-subtotal event, whichever list the new entry
                // belongs to.
                typeOneFragment.refreshData();
                typeTwoFragment.refreshData();

                break;

        }
    }
}
