/*
 * Base for the app's fragments. It keeps one content view per instance across view recreation and
 * binds it with ButterKnife. It runs lazyLoad once the view exists and the fragment is marked
 * visible. Its loading methods post EventInfEntity events through VipEventManager instead of
 * showing a dialog itself, so the hosting BaseActivity's handler shows or dismisses the dialog.
 * Event registration spans onCreateView to onDestroyView.
 */
package com.evsanix.crmcaller.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public Context mContext;
    protected View mContentView;
    protected ViewGroup mContainer;
    protected LayoutInflater mInflater;
    /**
     * Updated from setUserVisibleHint; together with isViewCreated it decides when lazyLoad may
     * run.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set on the first onCreateView and never cleared in this class.
     */
    private boolean isViewCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("J_PAGE", "pageName:" + this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        mActivity = getActivity();
        mContext = getContext();
        VipEventManager.getInstance().registerEvent(this);
        // createView, binding and initViews run only on the first call; later calls reuse the
        // cached view, so subclass setup in initViews happens once per fragment instance.
        if (mContentView == null) {
            mContentView = createView();
            ButterKnife.bind(this, mContentView);
            initViews();
        }
        if (container != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // 因为一个view只能有一个parent需要移除
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        isViewCreated = true;
        // Lets lazyLoad run here when the visible hint arrived before the view existed; otherwise
        // setUserVisibleHint triggers it.
        if (isViewCreated && isVisibleToUser) {
            lazyLoad();
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, which runs again on each view recreation.
        VipEventManager.getInstance().unRegisterEvent(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass, so the stored flag matches what the framework
        // recorded.
        this.isVisibleToUser = getUserVisibleHint();
        if (isViewCreated && this.isVisibleToUser) {
            // Runs on every switch to visible once the view exists, so lazyLoad can be called more
            // than once.
            lazyLoad();
        }
    }

    public void lazyLoad() {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity() is null once the fragment is detached; the animation is then skipped.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    public abstract View createView();

    public abstract void initViews();

    public void showLoading() {
        // Resolves the default string and posts the same show event as the String overload.
        showLoading(R.string.loadings);
    }

    public void showLoading(String msg) {
        EventInfEntity eventInfEntity = new EventInfEntity();
        eventInfEntity.id = R.id.eventbus_show_loading_dialog;
        eventInfEntity.obj = msg;
        // The fragment shows nothing itself; BaseActivity's handler shows the dialog, and only
        // while the activity is visible.
        VipEventManager.getInstance().postEvent(eventInfEntity);
    }

    public void showLoading(@StringRes int msgId) {
        showLoading(getString(msgId));
    }

    public void dismissLoading() {
        EventInfEntity eventInfEntity = new EventInfEntity();
        eventInfEntity.id = R.id.eventbus_dismiss_loading_dialog;
        VipEventManager.getInstance().postEvent(eventInfEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity eventInfEntity) {

    }
}
