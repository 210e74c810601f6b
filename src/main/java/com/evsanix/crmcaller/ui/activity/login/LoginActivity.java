/*
 * Runs the login screen: four input fields share one text watcher, three of them share one
 * editor-action listener, and the buttons are reached through click bindings. Login works in
 * steps. loginKey, mobileNumber and mcodeKey are filled through the static setters. The code
 * button sends a request only once all three are non-blank. Submit checks the typed fields, then
 * sends loginKey, the AES-encrypted password, mcodeKey and the typed code. The static accessors
 * give classes outside the activity access to its private state, and onCreate also starts an
 * app-update check.
 */
package com.evsanix.crmcaller.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.agent.j_libs.utils.encryption.AES;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.base.BaseActivity;
import com.evsanix.crmcaller.ui.view.ClearEditText;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.RequestUtils;
import com.evsanix.crmcaller.utils.ToastUtil;

import unnamed.LoginEditorActionListener;
import unnamed.LoginInputWatcher;
import unnamed.LoginUserInfoSubscriber;
import unnamed.McodeRequestSubscriber;
import unnamed.LoginSubscriber;

public class LoginActivity extends BaseActivity {
    /**
     * These three start empty, so getMcode returns early until the static setters give each a
     * non-blank value.
     */
    private String mobileNumber = "";
    private String mcodeKey = "";
    private String loginKey = "";
    @BindView(R.id.login_et_username)
    public ClearEditText loginEtUsername;
    @BindView(R.id.login_et_password)
    public ClearEditText loginEtPassword;
    @BindView(R.id.login_et_mobile)
    public TextView loginEtMobile;
    @BindView(R.id.login_btn_mcode)
    public TextView loginBtnMcode;
    @BindView(R.id.login_et_mcode)
    public ClearEditText loginEtMcode;
    @BindView(R.id.login_submit_btn)
    public Button loginSubmitBtn;
    @BindView(R.id.login_forget_btn)
    TextView loginForgetBtn;
    /**
     * A single watcher instance is added to the username, mobile, code and password fields, so one
     * object receives edits from all four.
     */
    private  TextWatcher textWatcher = new LoginInputWatcher(this);
    /**
     * Attached to the username, password and code fields only; the mobile field gets no
     * editor-action listener.
     */
    private TextView.OnEditorActionListener editorActionListener = new LoginEditorActionListener(this);

    //供回调类访问
    public static Context getContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static String getMobileNumber(LoginActivity activity) {
        return activity.mobileNumber;
    }

    public static void setMobileNumber(LoginActivity activity, String mobileNumber) {
        activity.mobileNumber = mobileNumber;
    }

    public static void setMcodeKey(LoginActivity activity, String mcodeKey) {
        activity.mcodeKey = mcodeKey;
    }

    public static void setLoginKey(LoginActivity activity, String loginKey) {
        activity.loginKey = loginKey;
    }

    /**
     * The key passed here goes straight into the request and is not stored; the loginKey field
     * changes only through setLoginKey.
     */
    public static void requestMobileFor(LoginActivity activity, String loginKey) {
        activity.requestMobile(loginKey);
    }

    @Override
    public String pageName() {
        return "登录页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the listener calls below, because the view fields stay null
        // until it runs.
        ButterKnife.bind(this);

        loginEtUsername.addTextChangedListener(textWatcher);
        loginEtMobile.addTextChangedListener(textWatcher);
        loginEtMcode.addTextChangedListener(textWatcher);
        loginEtPassword.addTextChangedListener(textWatcher);
        loginEtUsername.setOnEditorActionListener(editorActionListener);
        loginEtPassword.setOnEditorActionListener(editorActionListener);
        loginEtMcode.setOnEditorActionListener(editorActionListener);

        RequestUtils.updateApp(this, false);
    }

    private void requestMobile(String loginKey) {
        // The response is handled by a LoginUserInfoSubscriber that holds this activity, so it can
        // reach the setters above.
        RequestService.getMobileRequest(mContext, new LoginUserInfoSubscriber(this), loginKey);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.login_btn_mcode)
    public void getMcode() {
        // If any one of the three values is blank, it returns silently with no toast and no
        // request.
        if (Util.isBlankString(loginKey) || Util.isBlankString(mobileNumber) || Util.isBlankString(mcodeKey))
            return;
        RequestService.getMobileCodeRequest(mContext, new McodeRequestSubscriber(this), loginKey, mcodeKey);
    }

    /**
     * 登陆
     */
    @OnClick(R.id.login_submit_btn)
    public void doLogin() {
        String username = loginEtUsername.getText().toString().trim();
        String mcode = loginEtMcode.getText().toString().trim();
        String password = loginEtPassword.getText().toString().trim();

        // The checks run in order and only the first failure shows a toast. For example, username
        // "bob" and password " 12345 " trim to a 5-character password, so 5 < 6 shows
        // input_pwd_error and nothing is sent.
        if (Util.isBlankString(username)) {
            ToastUtil.showLongToast(getString(R.string.please_input_crm_username));
        } else if(Util.isBlankString(password)){
            ToastUtil.showLongToast(getString(R.string.please_input_crm_pwd));
        }else if(password.length()<6){
            ToastUtil.showLongToast(getString(R.string.input_pwd_error));
        }else if(Util.isBlankString(mcode)){
            ToastUtil.showLongToast(getString(R.string.input_mcode_error));
        }else {
            // The subscriber gets the plain password and username, while the request carries
            // AES.encrypt(password). loginKey and mcodeKey are not checked on this path.
            showLoading(getString(R.string.logining_now));
            RequestService.loginRequest(mContext, new LoginSubscriber(this, password, username), loginKey, AES.encrypt(password), mcodeKey, mcode);
        }
    }

    @OnClick(R.id.login_forget_btn)
    public void forgetPassword() {
        DialogUtil.showAlertDialog(mContext, getString(R.string.please_get_pwd_from_crm));
    }

    @OnLongClick(R.id.login_forget_btn)
    public boolean apiChange(){
        AccountUtil.apiChange(this);
        // Returning true consumes the long press, so forgetPassword does not also run for the same
        // touch.
        return true;
    }

    /**
     * 随处点击收起键盘
     */
    @OnClick(R.id.login_top_box)
    public void hideKeyboard(View view) {
        // The view passed in is the tapped top box; it is handed to the keyboard helper together
        // with the context.
        Util.hideKeyboard(mContext,view);
    }

}
