/*
 * Fills MessDetailActivity's five view fields from a source view and attaches the send button's
 * click listener. unbind clears the fields, removes that listener, and throws if it is called a
 * second time.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.MessDetailClickListener;

public class MessDetailActivity_ViewBinding implements Unbinder {
    private MessDetailActivity target;

    /**
     * Only the send view is kept, because it is the only one that gets a listener.
     */
    private View messageSendView;

    @UiThread
    public MessDetailActivity_ViewBinding(MessDetailActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessDetailActivity_ViewBinding(final MessDetailActivity target, View source) {
        this.target = target;
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", MyEditText.class);
        // The description names both the field and the onClick method, because this one view
        // serves both.
        View message_send = Utils.findRequiredView(source, R.id.message_send, "field 'messageSend' and method 'onClick'");
        target.messageSend = Utils.castView(message_send, R.id.message_send, "field 'messageSend'", TextView.class);
        messageSendView = message_send;
        message_send.setOnClickListener(new MessDetailClickListener(this, target));
        target.messageLv = Utils.findRequiredViewAsType(source, R.id.messageLv, "field 'messageLv'", ListView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        target.mContactPtr = Utils.findRequiredViewAsType(source, R.id.contact_ptr, "field 'mContactPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessDetailActivity target = this.target;
        // After the first unbind, target is null, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageEt = null;
        target.messageSend = null;
        target.messageLv = null;
        target.llSend = null;
        target.mContactPtr = null;

        messageSendView.setOnClickListener(null);
        messageSendView = null;
    }
}
