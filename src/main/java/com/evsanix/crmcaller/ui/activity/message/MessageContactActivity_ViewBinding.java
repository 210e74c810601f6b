/*
 * Looks up MessageContactActivity's three view fields by id in the source view and assigns them.
 * unbind sets them to null and throws on a second call. No listeners are attached here.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageContactActivity_ViewBinding implements Unbinder {
    private MessageContactActivity target;

    @UiThread
    public MessageContactActivity_ViewBinding(MessageContactActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageContactActivity_ViewBinding(MessageContactActivity target, View source) {
        this.target = target;

        target.mContactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'mContactList'", RecyclerView.class);
        target.mContactPtr = Utils.findRequiredViewAsType(source, R.id.contact_ptr, "field 'mContactPtr'", PtrClassicFrameLayout.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.contact_no_data, "field 'mNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageContactActivity target = this.target;
        // Clearing target marks the binding as released, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactList = null;
        target.mContactPtr = null;
        target.mNoData = null;
    }
}
