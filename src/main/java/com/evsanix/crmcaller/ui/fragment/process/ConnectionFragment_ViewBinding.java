package com.evsanix.crmcaller.ui.fragment.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.ConnectionSearchClickListener;
import unnamed.ConnectionBackClickListener;
import unnamed.ConnectionSearchCancelClickListener;

public class ConnectionFragment_ViewBinding implements Unbinder {
	private ConnectionFragment target;

	private View searchButtonView;
	private View backButtonView;
	private View searchCancelView;

	@UiThread
	public ConnectionFragment_ViewBinding(final ConnectionFragment target, View source) {
		this.target = target;

		View view;
		target.mConnectionListTitle = Utils.findRequiredViewAsType(source, R.id.connection_list_title, "field 'mConnectionListTitle'", TextView.class);
		target.mConnectionList = Utils.findRequiredViewAsType(source, R.id.connection_list, "field 'mConnectionList'", MyLoadListView.class);
		target.mConnectionNoData = Utils.findRequiredViewAsType(source, R.id.connection_no_data, "field 'mConnectionNoData'", TextView.class);
		target.mConnectionPtr = Utils.findRequiredViewAsType(source, R.id.connection_ptr, "field 'mConnectionPtr'", PtrClassicFrameLayout.class);
		target.connectionSearchBox = Utils.findRequiredViewAsType(source, R.id.connection_search_box, "field 'connectionSearchBox'", LinearLayout.class);
		target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
		target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", ListView.class);
		view = Utils.findRequiredView(source, R.id.connection_list_search, "method 'btnOnClick'");
		searchButtonView = view;
		view.setOnClickListener(new ConnectionSearchClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.connection_list_back, "method 'btnOnClick'");
		backButtonView = view;
		view.setOnClickListener(new ConnectionBackClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.search_cancel, "method 'cancelSearch'");
		searchCancelView = view;
		view.setOnClickListener(new ConnectionSearchCancelClickListener(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		ConnectionFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mConnectionListTitle = null;
		target.mConnectionList = null;
		target.mConnectionNoData = null;
		target.mConnectionPtr = null;
		target.connectionSearchBox = null;
		target.mSearchView = null;
		target.mSearchList = null;

		searchButtonView.setOnClickListener(null);
		searchButtonView = null;
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		searchCancelView.setOnClickListener(null);
		searchCancelView = null;
	}
}
