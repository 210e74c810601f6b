/*
 * Finds the record list by id under a root view and stores it, cast to RecyclerView, in the
 * activity's field. Unbind clears that field and may run only once.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

public class ContactRecordActivity_ViewBinding implements Unbinder {
    private ContactRecordActivity target;

    @UiThread
    public ContactRecordActivity_ViewBinding(ContactRecordActivity target) {
        // Defaults the root to the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactRecordActivity_ViewBinding(ContactRecordActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_record_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactRecordActivity target = this.target;
        // Repeated unbind calls throw instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
