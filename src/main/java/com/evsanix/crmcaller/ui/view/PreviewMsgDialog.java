/*
 * A dialog fragment that shows one preview text and a confirm button that closes it. setSmsContent
 * stores the text, and onCreateView copies it into the view only once, so the text must be set
 * before the view is created; a later call changes nothing on screen. onStart then sizes the
 * window to its content.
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

import com.evsanix.crmcaller.R;

/**
 * 邀约短信预览，短信内容在show之前用setSmsContent传入
 */
public class PreviewMsgDialog extends DialogFragment {

    @BindView(R.id.preview_msg_content)
    TextView mContent;
    /**
     * Stays empty until setSmsContent is called, so an unset preview shows a blank text.
     */
    private String smsContent = "";
    private View rootView;

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to adjust.
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            // Transparent, so only the layout's own background shows around the content.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to run before any content is attached to the dialog window, so it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inflated view is kept across view recreations. A kept view may still sit in its old
        // parent, so it is detached before being returned, because a view can have only one
        // parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_preview_msg, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        mContent.setText(smsContent);
        return rootView;
    }

    @OnClick(R.id.preview_msg_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
