package com.evsanix.crmcaller.ui.fragment.process;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import crmhost.Device;

/**
 * The process tab of the main screen: its four customer lists and their rows.
 */
abstract class ProcessTestSupport extends AppTestSupport {

    MainBoxActivity openMain(String user, String password) throws Exception {
        signIn(user, password);
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        return device.current(MainBoxActivity.class);
    }

    static ProcessManagementFragment process(MainBoxActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProcessManagementFragment) {
                return (ProcessManagementFragment) f;
            }
        }
        throw new AssertionError("no process tab");
    }

    /** Selects the list's tab and waits until it shows rows or its empty view. */
    CustomerListFragment showList(MainBoxActivity main, int type) {
        ((TabLayout) main.findViewById(R.id.process_tab)).getTabAt(type).select();
        CustomerListFragment list = null;
        for (Fragment f : process(main).getChildFragmentManager().getFragments()) {
            if (CustomerListFragment.getType((CustomerListFragment) f) == type) {
                list = (CustomerListFragment) f;
            }
        }
        CustomerListFragment shown = list;
        device.waitUntil(() -> CustomerListFragment.getAdapter(shown).getItemCount() > 0
                && !shown.mMyChancePtr.isRefreshing(), 8000);
        return list;
    }

    static List<String> ids(CustomerListFragment list) {
        List<String> ids = new ArrayList<>();
        for (CustomerEntity.DatalistBean row : CustomerListFragment.getAdapter(list).getData()) {
            ids.add(row.cust_id);
        }
        return ids;
    }

    /** The row of that customer, scrolled into view; or its child view with the given id. */
    View row(CustomerListFragment list, String custId, int childId) {
        int position = ids(list).indexOf(custId);
        RecyclerView recycler = list.getView().findViewById(R.id.my_chance_list);
        recycler.scrollToPosition(position);
        device.settle(0);
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? row : row.findViewById(childId);
    }

    /** A base URL where nothing listens: each request of the app fails to connect. */
    static String unreachable() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/callassistant/";
        }
    }

    /** Taps a button of the dialog on top. */
    void tapDialog(int id) {
        Device.dialog().findViewById(id).performClick();
        device.settle(0);
    }
}
