/*
 * Connects the activity's fields to views found by id in a root view, casting each one to its
 * declared type. Clicks on the contact and send views go to listener objects that hold both this
 * binding and the activity. The binding keeps those two views itself so unbind can remove their
 * listeners after the activity's fields are cleared. Unbind may run only once.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.NewMessageSendClickListener;
import unnamed.NewMessageContactClickListener;

public class NewMassageActivity_ViewBinding implements Unbinder {
    private NewMassageActivity target;

    private View messageContactView;
    private View messageSendView;

    @UiThread
    public NewMassageActivity_ViewBinding(NewMassageActivity target) {
        // Uses the window's decor view as the root, so all six ids must exist in the content set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMassageActivity_ViewBinding(final NewMassageActivity target, View source) {
        this.target = target;

        View view;
        target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
        // Found first as a plain View so the same instance can be cast, stored and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.message_contact, "field 'messageContact' and method 'onClick'");
        target.messageContact = Utils.castView(view, R.id.message_contact, "field 'messageContact'", ImageView.class);
        messageContactView = view;
        // The listener gets both the binding and the target, which lets a click route to the
        // activity's onClick.
        view.setOnClickListener(new NewMessageContactClickListener(this, target));
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.message_send, "field 'messageSend' and method 'onClick'");
        target.messageSend = Utils.castView(view, R.id.message_send, "field 'messageSend'", TextView.class);
        messageSendView = view;
        view.setOnClickListener(new NewMessageSendClickListener(this, target));
        target.messageLv = Utils.findRequiredViewAsType(source, R.id.messageLv, "field 'messageLv'", ListView.class);
        target.mContactPtr = Utils.findRequiredViewAsType(source, R.id.contact_ptr, "field 'mContactPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMassageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        target.messageName = null;
        target.messageContact = null;
        target.messageEt = null;
        target.messageSend = null;
        target.messageLv = null;
        target.mContactPtr = null;

        // The kept view references are used because the activity's fields are already null at this
        // point.
        messageContactView.setOnClickListener(null);
        messageContactView = null;
        messageSendView.setOnClickListener(null);
        messageSendView = null;
    }
}
