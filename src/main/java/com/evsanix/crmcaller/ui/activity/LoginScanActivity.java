/*
 * Hosts a QR scanning screen: onCreate binds the views and calls initScanner. initScanner puts a
 * CaptureFragment that uses the my_camera layout into fl_my_container, gives it the shared
 * analyzeCallback and posts a LoginScanRunnable on the back button after 100 ms.
 * startScanAnimation slides the scan_image line down the fragment's view. The public static
 * helpers let separate callback and runnable classes reach this activity's private methods and its
 * inherited context fields, and reinitScanner swaps in a fresh fragment.
 */
package com.evsanix.crmcaller.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import unnamed.LoginScanRunnable;
import unnamed.QrAnalyzeCallback;

/**
 * 扫描登录
 *
 */
public class LoginScanActivity extends BaseActivity {

    private CaptureFragment captureFragment;
    /**
     * Built once per activity from this instance and reused by every fragment that initScanner
     * creates.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback = new QrAnalyzeCallback(this);

    //供回调类访问
    public static void animateScanLine(LoginScanActivity activity) {
        activity.startScanAnimation();
    }

    public static Context getContext(LoginScanActivity activity) {
        return activity.mContext;
    }

    public static Activity activityOf(LoginScanActivity activity) {
        return activity.mActivity;
    }

    public static void reinitScanner(LoginScanActivity activity) {
        activity.initScanner();
    }

    @Override
    public String pageName() {
        return null;
    }

    @BindView(R.id.capture_back)
    public ImageView captureBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_scan_layout);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because initScanner posts through captureBack, which
        // is null until it is bound.
        initScanner();
    }

    @OnClick({R.id.capture_back})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.capture_back:
                finish();
                break;
        }
    }

    private void initScanner() {
        // Each call makes a new fragment, and replace() drops any earlier one from the container.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        captureBack.postDelayed(new LoginScanRunnable(this), 100);
    }

    private void startScanAnimation() {
        // commit() only schedules the transaction, so the fragment's view may not exist yet, and
        // in that case no animation starts.
        if (captureFragment.getView() == null) {
            return;
        }
        ImageView scanLine = captureFragment.getView().findViewById(R.id.scan_image);
        // X stays at 0 while Y runs from 0 to 0.9 of the parent's height; in a 1000 px tall
        // parent, for example, the line travels 900 px.
        TranslateAnimation scanLineAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0.000f,
                Animation.RELATIVE_TO_PARENT,
                0.000f,
                Animation.RELATIVE_TO_PARENT,
                0.900f);
        scanLineAnimation.setDuration(4500);
        // INFINITE repeats forever; RESTART jumps back to the top at the start of each 4.5 s cycle.
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(scanLineAnimation);
    }
}
