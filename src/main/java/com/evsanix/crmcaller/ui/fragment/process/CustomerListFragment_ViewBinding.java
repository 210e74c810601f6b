package com.evsanix.crmcaller.ui.fragment.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CustomerListFragment_ViewBinding implements Unbinder {
	private CustomerListFragment target;



	@UiThread
	public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
		this.target = target;

		target.mMyChanceList = Utils.findRequiredViewAsType(source, R.id.my_chance_list, "field 'mMyChanceList'", RecyclerView.class);
		target.mMyChancePtr = Utils.findRequiredViewAsType(source, R.id.my_chance_ptr, "field 'mMyChancePtr'", PtrClassicFrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CustomerListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMyChanceList = null;
		target.mMyChancePtr = null;

	}
}
