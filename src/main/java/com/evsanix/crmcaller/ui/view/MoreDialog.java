/*
 * Shows a full-width dialog pinned to the bottom of the screen, offering actions for one customer:
 * detail, contact records, subtotal, messages, abandon, sign and cancel. onCreate reads the
 * customer id, name and a read-only flag from the arguments, and it needs a GiveUpCallBack to have
 * been set through setCallBack. onCreateView inflates the layout once and binds it with
 * ButterKnife, whose @OnClick routes the row clicks to onViewClicked. Each click opens an activity
 * or a further dialog and then closes this one.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.utils.ScreenUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.ContactRecordActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.SubtotalActivity;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.ToastUtil;

import unnamed.MoreDialogAbandonConfirmListener;

/***
 * 弹出对话框，  包含  详请， 联系记录， 总结， 放弃
 */
public class MoreDialog extends DialogFragment {

    /**
     * Customer id read from the "cust_id" argument; onCreate throws if it is missing, so every
     * intent built in onViewClicked carries a non-null id.
     */
    private String custId = "";
    /**
     * Read from the "name" argument without a check, so it may be null; only the message screen
     * receives it.
     */
    private String customerName = "";
    /**
     * Taken from the boolean "action" argument, false when absent; true hides the abandon and sign
     * rows and is passed to the subtotal screen as "type".
     */
    private boolean readOnly;
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    private GiveUpCallBack callBack;

    @BindView(R.id.more_abandon)
    TextView mMoreAbandon;

    @BindView(R.id.more_contact_sign)
    TextView mMoreContactSign;

    public interface GiveUpCallBack {
        void call();
    }

    /**
     * Gives code outside the class the callback stored by setCallBack; it is null until
     * setCallBack runs.
     */
    public static GiveUpCallBack getCallBack(MoreDialog dialog) {
        return dialog.callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: without them, or without "cust_id", creation fails with a
        // NullPointerException rather than showing a dialog with no customer.
        if (getArguments() == null) {
            throw new NullPointerException("请传递资源编号");
        }
        custId = getArguments().getString("cust_id");
        customerName = getArguments().getString("name");
        readOnly = getArguments().getBoolean("action", false);
        if (custId == null) {
            throw new NullPointerException("请传递资源编号");
        }
        // setCallBack must be called before the fragment reaches onCreate, that is, before show().
        // A copy the system re-creates (rotation, process restore) has no callback and is closed.
        if (callBack == null && savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }
        if (callBack == null) {
            throw new NullPointerException("请传递丢弃选择器");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and getWindow() may
        // return null, so both are checked before styling.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.AnimBottom);
                WindowManager.LayoutParams attr = window.getAttributes();
                // Stretches the window to the full screen width and sizes its height to the
                // content; together with gravity BOTTOM this makes a panel that slides in from the
                // bottom edge.
                attr.width = ScreenUtil.getScreenWidth();
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attr);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawableResource(R.color.gray_background5);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A retained rootView may still be attached to a container from an earlier onCreateView. A
        // view can have only one parent, so it is detached before it is returned again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again on every onCreateView so mMoreAbandon and mMoreContactSign point at
        // rootView's children before readOnly is applied.
        ButterKnife.bind(this, rootView);
        if (readOnly) {
            // INVISIBLE rather than GONE keeps the space of the hidden rows, so the dialog height
            // does not change in read-only mode.
            mMoreAbandon.setVisibility(View.INVISIBLE);
            mMoreContactSign.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }


    public void setCallPresenter(ImplCallPresenter callPresenter) {
        this.callPresenter = callPresenter;
    }

    private ImplCallPresenter callPresenter;

    @OnClick({R.id.more_contact_subtotal, R.id.more_call, R.id.more_contact_list,
            R.id.more_detail, R.id.more_abandon, R.id.more_contact_sign, R.id.more_cancel})
    public void onViewClicked(View view) {
        Intent intent;
        // Every branch falls through to the dismiss below; more_cancel has no case, so a cancel
        // click only closes the dialog.
        switch (view.getId()) {
            case R.id.more_contact_subtotal:
                intent = new Intent(getContext(), SubtotalActivity.class);
                intent.putExtra("cust_id", custId);
                // The read-only flag is passed on as "type"; for example, a dialog opened with
                // action=true starts SubtotalActivity with type=true.
                intent.putExtra("type", readOnly);
                this.startActivity(intent);
                break;
            case R.id.more_call:
                intent = new Intent(getContext(), MessDetailActivity.class);
                intent.putExtra("name", customerName);
                intent.putExtra("cust_id", custId);
                this.startActivity(intent);
                break;
            case R.id.more_contact_list:
                intent = new Intent(getContext(), ContactRecordActivity.class);
                intent.putExtra("cust_id", custId);
                startActivity(intent);
                break;
            case R.id.more_detail:
                intent = new Intent(getContext(), CustomerDetailActivity.class);
                intent.putExtra("cust_id", custId);
                startActivity(intent);
                break;
            case R.id.more_abandon:
                // The confirm dialog is created from getContext() and is handed this fragment,
                // which the dismiss below closes straight away.
                DialogUtil.showAbandonDialog(getContext(), new MoreDialogAbandonConfirmListener(this));
                break;
            case R.id.more_contact_sign:
                ToastUtil.showShortToast(getString(R.string.function_is_developing_please_waiting));
                break;
        }
        // Runs after every click, including right after startActivity, so the dialog never stays
        // open behind a screen it launched.
        this.dismiss();
    }

    public void setCallBack(GiveUpCallBack callBack) {
        this.callBack = callBack;
    }
}
