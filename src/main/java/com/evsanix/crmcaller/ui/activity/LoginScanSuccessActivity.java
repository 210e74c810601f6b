/*
 * Confirms a scanned login. initViews takes the code query parameter from the loginUrl extra and
 * sends it at once through loignQrRequest. The OK button then shows the loading state and sends
 * the same code through loginQrConfirmRequest, while Cancel just finishes. Results go to separate
 * subscriber classes, and activityOf exposes the inherited mActivity field to them.
 */
package com.evsanix.crmcaller.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;

import unnamed.QrLoginConfirmSubscriber;
import unnamed.QrLoginRequestSubscriber;

/**
 * 扫描登录成功
 *
 */
public class LoginScanSuccessActivity extends CommonTitleActivity {

    /**
     * Stays empty when the intent has no loginUrl, and becomes null if the URL has no code
     * parameter.
     */
    private String scanCode = "";

    //供回调类访问
    public static Activity activityOf(LoginScanSuccessActivity activity) {
        return activity.mActivity;
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_login_scan_success_layout, null);
    }

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setText("");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleCenter.setText("扫码登录");
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("loginUrl")) {
            Uri uri = Uri.parse(getIntent().getStringExtra("loginUrl"));
            // A query of code=abc&x=1, for example, gives scanCode "abc".
            scanCode = uri.getQueryParameter("code");
        }
        sendScanCode();
    }

    private void sendScanCode() {
        RequestService.loignQrRequest(mContext, new QrLoginRequestSubscriber(LoginScanSuccessActivity.this), scanCode);
    }

    @OnClick({R.id.login_scan_ok, R.id.login_scan_cancel})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.login_scan_ok:
                confirmLogin();
                break;
            case R.id.login_scan_cancel:
                finish();
                break;
        }
    }

    private void confirmLogin() {
        // Loading is shown only for this confirm request, not for the first request made in
        // sendScanCode.
        showLoading();
        RequestService.loginQrConfirmRequest(mContext, new QrLoginConfirmSubscriber(LoginScanSuccessActivity.this), scanCode);
    }
}
