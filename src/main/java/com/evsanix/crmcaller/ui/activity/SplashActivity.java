/*
 * Splash screen that restores the saved login state, then waits three seconds and runs
 * SplashNavigateAction on the main thread.
 */
package com.evsanix.crmcaller.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.SplashNavigateAction;

public class SplashActivity extends BaseActivity {

    //供回调类访问
    public static Context getContext(SplashActivity activity) {
        return activity.mContext;
    }

    @Override
    public String pageName() {
        return "启动页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //还原登陆状态
        VipCache.initLoginStatus(this);
        // Observable.timer emits once after 3 seconds on a background scheduler, and observeOn
        // moves the delivery to the main thread, so SplashNavigateAction runs there.
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashNavigateAction(SplashActivity.this));
    }
}
