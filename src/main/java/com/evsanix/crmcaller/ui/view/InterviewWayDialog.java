/*
 * A DialogFragment that offers the interview way strings from a resource array on a wheel and
 * passes the picked string to the listener from setListener. An optional INTERVIEW_WAY argument
 * preselects the matching entry. onStart sizes the window to its content with a transparent
 * background, and onCreateView inflates or reuses the root view and binds it. The ok button
 * reports the wheel's current entry and dismisses, and cancel only dismisses.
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

/**
 * 面谈方式选择
 */

public class InterviewWayDialog extends DialogFragment {


    public static final String INTERVIEW_WAY = "interview_way";
    @BindView(R.id.interview_way_ok)
    TextView mOk;
    @BindView(R.id.interview_way)
    WheelView mWheelView;

    private View            rootView;
    private List<String>    items;
    private OnSelectedListener listener;

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so wrap_content sizing and the
        // transparent background are applied here rather than in onCreateView.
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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            // Inflated once and kept; a reused root is detached from its previous parent before it
            // is returned again.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intervew_way, container, false);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);

        String way = "";
        // Unlike the customer type dialog, missing arguments are allowed and leave way empty, so
        // nothing is preselected.
        if (getArguments() != null) {
            way = getArguments().getString(INTERVIEW_WAY);
        }
        String[] types = getResources().getStringArray(R.array.interview_way);
        CustomerTypeWheelAdapter<String> adapter = new CustomerTypeWheelAdapter<>(getContext(), types);
        mWheelView.setViewAdapter(adapter);
        // items shares the adapter's order, so the wheel index maps directly to the string
        // reported on ok.
        items = Arrays.asList(types);
        //默认选中
        if (!Util.isBlankString(way)) {
            // A preset missing from the array makes indexOf return -1, which is passed to the
            // wheel unchanged.
            int position = items.indexOf(way);
            mWheelView.setCurrentItem(position);
        }
        return rootView;
    }

    @OnClick(R.id.interview_way_ok)
    public void onClick() {
        // Throws when setListener was never called, so the listener must be set before the dialog
        // can be confirmed.
        if (listener == null) {
            throw new RuntimeException("需要设置选择监听器");
        }
        listener.onSelected(items.get(mWheelView.getCurrentItem()));
        dismiss();
    }

    /**
     * 点击取消
     */
    @OnClick(R.id.interview_way_cancel)
    public void onCancel() {
        dismiss();
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnSelectedListener {
        void onSelected(String value);
    }

}
