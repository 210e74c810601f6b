/*
 * Dialog that lets the user pick a give-up reason on a wheel filled from the
 * add_subtotal_reason_array string resource. The caller may pass the current reason under
 * ABANDON_REASON to preselect it. An OnSelectedListener must be set before the confirm button is
 * pressed. Confirm hands the selected string to the listener and closes the dialog, and cancel
 * only closes it. onStart sizes the window to its content on a transparent background.
 */
package com.evsanix.crmcaller.ui.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.wheelview.CustomerTypeWheelAdapter;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

public class AbandonReasonDialog extends DialogFragment {

    public static final String ABANDON_REASON = "AbandonReason";
    private List<String> reasons;
    private OnSelectedListener listener;
    @BindView(R.id.customer_type_title)
    TextView mTitle;
    @BindView(R.id.customer_type_ok)
    TextView mCustomerTypeOk;
    @BindView(R.id.customer_type)
    WheelView mCustomerType;
    /**
     * Inflated once and kept across onCreateView calls, so the same view tree is reused when the
     * dialog's view is recreated.
     */
    private View rootView;

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run with no dialog, for example when the fragment is not shown as a dialog;
        // sizing is skipped then.
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar; Android requires window features to be requested before content is
        // set, so this comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_type, container, false);
        }
        // A reused rootView may still belong to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        mTitle.setText(R.string.select_give_up_reason);
        String abandonReason = "";
        // Without arguments the preselection stays empty and the wheel keeps its default item.
        if (getArguments() != null) {
            abandonReason = getArguments().getString(ABANDON_REASON);
        }
        String[] array = getResources().getStringArray(R.array.add_subtotal_reason_array);
        CustomerTypeWheelAdapter arrayWheelAdapter = new CustomerTypeWheelAdapter(getContext(), array);
        mCustomerType.setViewAdapter(arrayWheelAdapter);
        // Built from the same array as the wheel adapter, so a wheel index maps directly to its
        // reason string.
        reasons = Arrays.asList(array);
        if (!Util.isBlankString(abandonReason)) {
            mCustomerType.setCurrentItem(reasons.indexOf(abandonReason));
        }
        return rootView;
    }

    @OnClick(R.id.customer_type_ok)
    public void onClick() {
        // Pressing confirm with no listener set is treated as a programming error and throws
        // instead of closing silently.
        if (listener == null) {
            throw new RuntimeException("需要设置选择监听器");
        }
        // Reports before dismissing, so the listener runs while the dialog is still attached.
        listener.onSelected(reasons.get(mCustomerType.getCurrentItem()));
        dismiss();
    }

    @OnClick(R.id.customer_type_cancel)
    public void onCancel() {
        dismiss();
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
