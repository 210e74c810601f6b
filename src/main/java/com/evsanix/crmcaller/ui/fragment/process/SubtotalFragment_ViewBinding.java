/*
 * Looks up the subtotal list and its pull-to-refresh layout in `source`, stores them in the
 * fragment, and clears them again in `unbind`, which must run at most once.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubtotalFragment_ViewBinding implements Unbinder {
  private SubtotalFragment target;

  @UiThread
  public SubtotalFragment_ViewBinding(SubtotalFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subtotal_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.subtotal_ptr, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubtotalFragment target = this.target;
    // A repeated `unbind` fails here because `target` was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
