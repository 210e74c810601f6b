/*
 * Connects LoginActivity's view fields to views in a layout, installs its click and long-click
 * listeners, and undoes both in unbind. The constructor looks up each id in the source view and
 * fails if a required view is missing or has the wrong type. It keeps references to the four
 * clickable views so their listeners can be removed later. unbind may run only once; a second call
 * throws.
 */
package com.evsanix.crmcaller.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.ClearEditText;

import unnamed.GetMcodeClickListener;
import unnamed.DoLoginClickListener;
import unnamed.ForgetPasswordClickListener;
import unnamed.ApiChangeLongClickListener;
import unnamed.HideKeyboardClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove the listeners; the top box has no matching
     * field on the activity.
     */
    private View loginBtnMcodeView;
    private View loginSubmitBtnView;
    private View loginForgetBtnView;
    private View loginTopBoxView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", ClearEditText.class);

        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", ClearEditText.class);
        target.loginEtMobile = Utils.findRequiredViewAsType(source, R.id.login_et_mobile, "field 'loginEtMobile'", TextView.class);

        // The view is fetched untyped, then cast, because the same view fills a field and also
        // gets a listener; the description text names both so a lookup failure says which use
        // broke.
        View btnMcode = Utils.findRequiredView(source, R.id.login_btn_mcode, "field 'loginBtnMcode' and method 'getMcode'");
        target.loginBtnMcode = Utils.castView(btnMcode, R.id.login_btn_mcode, "field 'loginBtnMcode'", TextView.class);
        loginBtnMcodeView = btnMcode;
        btnMcode.setOnClickListener(new GetMcodeClickListener(this, target));

        target.loginEtMcode = Utils.findRequiredViewAsType(source, R.id.login_et_mcode, "field 'loginEtMcode'", ClearEditText.class);

        View btnSubmit = Utils.findRequiredView(source, R.id.login_submit_btn, "field 'loginSubmitBtn' and method 'doLogin'");
        target.loginSubmitBtn = Utils.castView(btnSubmit, R.id.login_submit_btn, "field 'loginSubmitBtn'", Button.class);
        loginSubmitBtnView = btnSubmit;
        btnSubmit.setOnClickListener(new DoLoginClickListener(this, target));

        // The forget button is the only view with two listeners: a click for forgetPassword and a
        // long click for apiChange.
        View btnForget = Utils.findRequiredView(source, R.id.login_forget_btn, "field 'loginForgetBtn', method 'forgetPassword', and method 'apiChange'");
        target.loginForgetBtn = Utils.castView(btnForget, R.id.login_forget_btn, "field 'loginForgetBtn'", TextView.class);
        loginForgetBtnView = btnForget;
        btnForget.setOnClickListener(new ForgetPasswordClickListener(this, target));
        btnForget.setOnLongClickListener(new ApiChangeLongClickListener(this, target));

        // Only a listener is attached here; the top box is never stored on the activity.
        View view = Utils.findRequiredView(source, R.id.login_top_box, "method 'hideKeyboard'");
        loginTopBoxView = view;
        view.setOnClickListener(new HideKeyboardClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call instead of dereferencing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginEtUsername = null;
        target.loginEtPassword = null;
        target.loginEtMobile = null;
        target.loginBtnMcode = null;
        target.loginEtMcode = null;
        target.loginSubmitBtn = null;
        target.loginForgetBtn = null;

        // Each stored view has its listeners removed, and then the reference is dropped; the
        // listener objects were built with this binding and the activity.
        loginBtnMcodeView.setOnClickListener(null);
        loginBtnMcodeView = null;
        loginSubmitBtnView.setOnClickListener(null);
        loginSubmitBtnView = null;
        loginForgetBtnView.setOnClickListener(null);
        loginForgetBtnView.setOnLongClickListener(null);
        loginForgetBtnView = null;
        loginTopBoxView.setOnClickListener(null);
        loginTopBoxView = null;

    }
}
