package com.evsanix.crmcaller.ui.fragment.process;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.utils.NetUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.activity.LoginScanActivity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;
import com.evsanix.crmcaller.utils.DialogUtil;

import java.util.ArrayList;

import unnamed.ProcessPagerAdapter;
import unnamed.SettingsClickListener;
import unnamed.UnreadCountSubscriber;

public class ProcessManagementFragment extends BaseFragment {

    @BindView(R.id.process_view_pager)
    ViewPager mProcessViewPager;
    @BindView(R.id.process_tab)
    TabLayout mProcessTab;
    @BindArray(R.array.process_management_tab)
    public String[] titles;
    @BindView(R.id.process_scan_qrcode)
    ImageView processScanQrcode;
    @BindView(R.id.process_message)
    public ImageView processMessage;
    @BindView(R.id.process_message_new)
    public TextView processMessageNew;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    // Accessor used by the pager adapter class.
    public static ArrayList<Fragment> getFragments(ProcessManagementFragment fragment) {
        return fragment.fragments;
    }

    @Override
    public void initViews() {
        Bundle myChanceArgs = new Bundle();
        myChanceArgs.putInt("type", CustomerListFragment.TYPE_MY_CHANCE);
        CustomerListFragment myChanceFragment = new CustomerListFragment();
        myChanceFragment.setArguments(myChanceArgs);

        CustomerListFragment phoneChanceFragment = new CustomerListFragment();
        Bundle phoneChanceArgs = new Bundle();
        phoneChanceArgs.putInt("type", CustomerListFragment.TYPE_PHONE_CHANCE);
        phoneChanceFragment.setArguments(phoneChanceArgs);

        CustomerListFragment seasCustomerFragment = new CustomerListFragment();
        Bundle seasChanceArgs = new Bundle();
        seasChanceArgs.putInt("type", CustomerListFragment.TYPE_SEAS_CHANCE);
        seasCustomerFragment.setArguments(seasChanceArgs);


        CustomerListFragment signCustomerFragment = new CustomerListFragment();
        Bundle signCustomerArgs = new Bundle();
        signCustomerArgs.putInt("type", CustomerListFragment.TYPE_SIGN_CUSTOMER);
        signCustomerFragment.setArguments(signCustomerArgs);

        fragments.add(myChanceFragment);
        fragments.add(phoneChanceFragment);
        fragments.add(seasCustomerFragment);
        fragments.add(signCustomerFragment);
        mProcessViewPager.setAdapter(new ProcessPagerAdapter(this, getChildFragmentManager()));
        mProcessTab.setupWithViewPager(mProcessViewPager);
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_process_management, mContainer, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        RequestService.getSmsUnreadNum(mContext, new UnreadCountSubscriber(this));
    }

    @OnClick({R.id.process_scan_qrcode, R.id.process_message_box, R.id.process_recent_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.process_scan_qrcode:
                if (NetUtil.isNetConnected()) {
                    startActivity(new Intent(getActivity(), LoginScanActivity.class));
                } else {
                    DialogUtil.showConfirmDialog(mContext, "网络连接异常，请检查网络设置！", "确定", "取消", new SettingsClickListener(this));
                }
                break;
            case R.id.process_message_box:
                Intent messageIntent = new Intent(getActivity(), FragmentContentActivity.class);
                messageIntent.putExtra(FragmentContentActivity.FRAGMENT_TYPE, MessageFragment.class.getSimpleName());
                startActivity(messageIntent);
                break;
            case R.id.process_recent_contact:
                Intent connectionIntent = new Intent(getActivity(), FragmentContentActivity.class);
                connectionIntent.putExtra(FragmentContentActivity.FRAGMENT_TYPE, ConnectionFragment.class.getSimpleName());
                startActivity(connectionIntent);
                break;
        }
    }
}
