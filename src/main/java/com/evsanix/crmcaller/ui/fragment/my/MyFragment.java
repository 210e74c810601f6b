/*
 * Builds the "my" page: it inflates the fragment_my layout, writes the app version into the
 * version row and asks the server for the page data through RequestService. The reply goes to a
 * MyFragmentUserInfoSubscriber that holds this fragment, which is why the text view fields are
 * public. Taps open a logout confirmation, the guide dialog or an update check, and a long press
 * on the version row calls AccountUtil.apiChange. Whenever the event with id
 * eventbus_update_my_list arrives, the page data is requested again.
 */
package com.evsanix.crmcaller.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evsanix.agent.j_libs.utils.AppUtil;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.RequestUtils;

import unnamed.MyFragmentLogoutClickListener;
import unnamed.MyFragmentUserInfoSubscriber;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.my_name)
    public TextView myName;
    @BindView(R.id.my_dial)
    public TextView myDial;
    @BindView(R.id.my_information)
    public TextView myInformation;
    @BindView(R.id.my_clue)
    public TextView myClue;
    @BindView(R.id.my_version)
    TextView myVersion;
    @BindView(R.id.my_emil)
    public TextView myEmil;
    @BindView(R.id.my_quit)
    LinearLayout myQuit;
    @BindView(R.id.My_vis)
    RelativeLayout myVis;
    @BindView(R.id.my_version_info)
    public TextView myVersionInfo;
    @BindView(R.id.My_instructions)
    LinearLayout myInstruc;


    @Override
    public View createView() {
        // Passing the container supplies the layout parameters, and false leaves attaching the
        // view to whoever calls createView.
        return mInflater.inflate(R.layout.fragment_my, mContainer, false);
    }

    @Override
    public void initViews() {
        // 显示当前App的版本名
        myVersion.setText(StringUtil.getResString(R.string.my_vison) + AppUtil.getVersionName(mContext));
        // Called here so that every time the views are set up, a fresh page request goes out.
        getMyInfoList();
    }

    /**
     * 我的-退出
     */
    @OnClick(R.id.my_quit)
    public void quit() {
        // Tapping quit only shows the dialog; anything run on confirm lives in
        // MyFragmentLogoutClickListener, which is handed this fragment so it can act on it.
        DialogUtil.showConfirmDialog(mContext, StringUtil.getResString(R.string.myquit),
                StringUtil.getResString(R.string.dialog_ensure), StringUtil.getResString(R.string.dialog_cancel),
                new MyFragmentLogoutClickListener(this));
    }

    /**
     * 我的-使用说明
     */
    @OnClick(R.id.My_instructions)
    public void instruc() {
        DialogUtil.showGuideDialog(mContext);
    }

    /**
     * 我的-检查新版本
     */
    @OnClick(R.id.My_vis)
    public void checkVersion() {
        RequestUtils.updateApp(getActivity(),true);
    }

    @OnLongClick(R.id.My_vis)
    public boolean apiChange() {
        AccountUtil.apiChange(getActivity());
        // Returning true consumes the long press, so the click handler on the same row
        // (checkVersion) does not also run.
        return true;
    }

    public void getMyInfoList() {
        // The result comes back asynchronously to the subscriber, not to this method; the "1"
        // argument is passed through unchanged.
        RequestService.getMypage(mContext, new MyFragmentUserInfoSubscriber(this), "1");
    }

    @Override
    public void onEventMainThread(EventInfEntity infEntity) {
        // The base class handles the event first, so this fragment only adds its own cases.
        super.onEventMainThread(infEntity);
        // Only the update id triggers a reload; any other id falls through the switch and is
        // ignored here.
        switch (infEntity.id) {
            case R.id.eventbus_update_my_list:
                getMyInfoList();
                break;
        }
    }

}
