/*
 * A DialogFragment that shows a wheel of string choices and reports the chosen one. The arguments
 * pick the list: a true SCHEDU_TYPE flag uses the schedule type array, otherwise the subtotal type
 * array, and CUSTOMER_TYPE preselects the matching entry. The ok button hands the wheel's current
 * string to the listener from setListener and dismisses, while cancel only dismisses. ButterKnife
 * binds the views in onCreateView, and the stored Unbinder releases them in onDestroyView.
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
import butterknife.Unbinder;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.wheelview.CustomerTypeWheelAdapter;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 拜访类型的选择
 */

public class CustomerTypeDialog extends DialogFragment {

    public static final String CUSTOMER_TYPE = "CustomerType";
    public static final String SCHEDU_TYPE = "ScheduType";
    @BindView(R.id.customer_type_ok)
    TextView mCustomerTypeOk;
    @BindView(R.id.customer_type)
    WheelView mCustomerType;
    private View rootView;
    private Unbinder unbinder;
    private List<String> items;
    private OnSelectedListener listener;

    boolean scheduleType = false;

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog window exists by then; wrap_content and a
        // transparent background let the inflated layout define the visible box.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The root view is inflated once and reused if onCreateView runs again; it is first
        // detached from any old parent, since a view that already has a parent cannot be added to
        // a new one.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_type, container, false);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        scheduleType = getArguments().getBoolean(SCHEDU_TYPE);
        String[] types = new String[0];
        String customer_type = "";
        if (scheduleType) {
            customer_type = getArguments().getString(CUSTOMER_TYPE);
            types = getResources().getStringArray(R.array.schedule_type_array);
        } else {
            customer_type = getArguments().getString(CUSTOMER_TYPE);
            types = getResources().getStringArray(R.array.add_subtotal_type_array);
        }

        CustomerTypeWheelAdapter<String> adapter = new CustomerTypeWheelAdapter<>(getContext(), types);
        mCustomerType.setViewAdapter(adapter);
        // items holds the same array as the adapter, so a wheel position maps straight to its
        // string.
        items = Arrays.asList(types);
        if (!Util.isBlankString(customer_type)) {
            // indexOf gives -1 when the preset string is not an entry of the chosen array, and
            // that value is passed to the wheel as is.
            int position = items.indexOf(customer_type);
            mCustomerType.setCurrentItem(position);
        }
        return rootView;
    }

    @OnClick(R.id.customer_type_ok)
    public void onClick() {
        // A missing listener throws here instead of dismissing without a result, so setListener
        // must be called before the user can confirm.
        if (listener == null) {
            throw new RuntimeException("需要设置选择监听器");
        }
        listener.onSelected(items.get(mCustomerType.getCurrentItem()));
        dismiss();
    }

    /**
     * 点击取消
     */
    @OnClick(R.id.customer_type_cancel)
    public void onCancel() {
        dismiss();
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; each bind returns a fresh Unbinder, so each
        // view creation is paired with one unbind.
        unbinder.unbind();
    }

    public interface OnSelectedListener {
        void onSelected(String value);
    }
}
