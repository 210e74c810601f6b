/*
 * Base for the app's activities. onCreate registers the instance with VipEventManager, stores a
 * fresh CompositeSubscription for it in VipCache and requests permissions, and onDestroy undoes
 * the registration and the cache entry. Every start and finish is paired with slide animations.
 * Resume and pause report to the analytics agent and keep isShow current. Loading dialogs go
 * through DialogUtil, either by direct calls or through the main-thread handler, which reacts to
 * the same loading-dialog ids that BaseFragment posts.
 */
package com.evsanix.crmcaller.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.PermissionUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

import unnamed.PermissionGrantListener;

/**
 * funcation: 基础activity
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * True from onCreate or onResume until onPause; it gates the loading-dialog events so that
     * only an activity currently on screen shows or dismisses a dialog.
     */
    protected boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        isShow = true;
        VipEventManager.getInstance().registerEvent(this);
        LogUtil.d("J_PAGE", "pageName:" + this.getClass().getSimpleName());
        // One CompositeSubscription per activity, keyed by its context; onDestroy removes it
        // again, so the two calls must stay paired.
        VipCache.setSubScriptionMap(mContext, new CompositeSubscription());
        // Matched by simple class name, so renaming SplashActivity would make it request
        // permissions like every other activity.
        if (!"SplashActivity".equals(this.getClass().getSimpleName())) {
            PermissionUtil.requestMultiPermissions(this, new PermissionGrantListener(this)
            );
        }
    }

    public abstract String pageName();
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the handler while the activity is
        // being torn down.
        VipEventManager.getInstance().unRegisterEvent(this);
        VipCache.removeSubScriptionFromMap(mContext);
        super.onDestroy();
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        isShow = true;
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
        isShow = false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Placed directly after the start call so the enter and exit animations apply to this
        // transition and not a later one.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public void showLoading(String msg) {
        // Any dialog DialogUtil holds for this activity is dismissed first, so a new message
        // replaces the old dialog instead of stacking on it.
        DialogUtil.dismissDialog(this);
        DialogUtil.showProgressDialog(this,msg);
    }
    public void showLoading(int msgId) {
        showLoading(getString(msgId));
    }
    public void showLoading() {
        showLoading(getString(R.string.loadings));
    }

    public void dismissLoading() {
        DialogUtil.dismissDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity eventInfEntity) {
        if (isShow) {
            // Only the two loading ids are handled here; other ids fall through with no effect
            // apart from the logout check below.
            switch (eventInfEntity.id) {
                case R.id.eventbus_dismiss_loading_dialog:
                    dismissLoading();
                    break;
                case R.id.eventbus_show_loading_dialog:
                    // A null obj falls back to the default loadings string.
                    if (eventInfEntity.obj != null) {
                        showLoading(eventInfEntity.obj.toString());
                    } else {
                        showLoading();
                    }
                    break;
            }
        }
        // Checked outside the isShow gate, so every registered activity, shown or not, runs the
        // logout when this event arrives.
        if (eventInfEntity.id == R.id.eventbus_unregister_account) {
            AccountUtil.doLoginOut(this);
        }
    }

}
