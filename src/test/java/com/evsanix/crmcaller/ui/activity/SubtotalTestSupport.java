/*
 * Drives the app under Robolectric from sign-in to one customer's subtotal screen, then taps
 * through that screen's add page, its day, time and type pickers, and reads texts back.
 * openSubtotals signs in and launches the app, then selects a tab on the process page. It taps the
 * customer's row in that tab's list, then the detail's subtotal entry, waiting for each screen in
 * turn; addPage then switches to the subtotal screen's third tab. All steps share one device, and
 * each tap settles the looper so the next lookup sees laid-out views.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.SubtotalActivity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;
import com.evsanix.crmcaller.ui.view.CalenderDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import crmhost.Device;

/**
 * The agent's way to the subtotals (the app's start, a list of the process tab, the customer's
 * detail, "联系小计") and the taps on the form and its pickers.
 */
abstract class SubtotalTestSupport extends AppTestSupport {

    /**
     * listTab serves both as the tab to select and as the index into the process page's fragment
     * list, so both must be in the same order; each screen change may take up to 8000 ms.
     */
    SubtotalActivity openSubtotals(int listTab, String custId) throws Exception {
        signIn("zhangwei", "crm123456");
        // The main screen counts as ready only when no dialog is showing as well.
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        ProcessManagementFragment process = (ProcessManagementFragment) find(
                device.current(MainBoxActivity.class).getSupportFragmentManager(), ProcessManagementFragment.class);
        ((TabLayout) process.getView().findViewById(R.id.process_tab)).getTabAt(listTab).select();
        CustomerListFragment list = (CustomerListFragment) ProcessManagementFragment.getFragments(process).get(listTab);
        tap(rowOf(list.getView().findViewById(R.id.my_chance_list), () -> CustomerListFragment.getAdapter(list).getData(),
                c -> c.cust_id, custId));
        device.waitUntil(() -> device.current() instanceof CustomerDetailActivity, 8000);
        tap(device.current().findViewById(R.id.customer_detail_contact_subtotal));
        device.waitUntil(() -> device.current() instanceof SubtotalActivity, 8000);
        return device.current(SubtotalActivity.class);
    }

    /** The customer's row in a list, once it has come, scrolled to. */
    <T> View rowOf(RecyclerView rows, Supplier<List<T>> data, Function<T, String> idOf, String custId) {
        // A one-element array lets the polling lambda hand the found index out; -1 means the
        // customer has not been found yet.
        int[] at = {-1};
        device.waitUntil(() -> {
            List<T> items = data.get();
            for (int i = 0; i < items.size() && at[0] < 0; i++) {
                // A miss writes -1 back, and the loop condition stops at the first hit, so the
                // first row with that id wins; the whole list is searched again on each poll until
                // the data has come.
                at[0] = custId.equals(idOf.apply(items.get(i))) ? i : -1;
            }
            return at[0] >= 0;
        }, 8000);
        // Adapter positions count the header views ahead of the data: data index 2 with one header
        // becomes position 3.
        int position = at[0] + ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount();
        rows.scrollToPosition(position);
        // Settling lays out the scrolled rows; findViewHolderForAdapterPosition gives null for a
        // position that has no laid-out view.
        device.settle(0);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    AddSubtotalFragment addPage(SubtotalActivity activity) {
        ((TabLayout) activity.findViewById(R.id.subtotal_tab)).getTabAt(2).select();
        device.settle(0);
        return (AddSubtotalFragment) find(activity.getSupportFragmentManager(), AddSubtotalFragment.class);
    }

    static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        // Gives the first fragment that is an instance of the type, subclasses included, or null
        // when the manager holds none.
        return manager.getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    /** The dialog fragment a tap has shown from the fragment. */
    <T extends Fragment> T shown(Fragment owner, Class<T> type) {
        // Dialogs shown by a fragment sit in its child fragment manager; the dialog has up to 4000
        // ms to appear.
        device.waitUntil(() -> find(owner.getChildFragmentManager(), type) != null, 4000);
        return type.cast(find(owner.getChildFragmentManager(), type));
    }

    void tap(View view) {
        view.performClick();
        // Running posted work here means the tap's effects are in place when the method returns.
        device.settle(0);
    }

    void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Taps the day in the calendar's month grid, scrolled to it. */
    void tapDay(CalenderDialog dialog, LocalDate date) {
        CalenderFragment calender = (CalenderFragment) find(dialog.getChildFragmentManager(), CalenderFragment.class);
        int at = 0;
        // Keeps the last cell of DAY_TYPE whose year, month and day all match; with no match,
        // position 0 is scrolled to and tapped.
        for (int i = 0; i < calender.calenderList.size(); i++) {
            CalenderEntity e = calender.calenderList.get(i);
            if (e.type == CalenderEntity.DAY_TYPE && e.year == date.getYear() && e.month == date.getMonthValue()
                    && e.day == date.getDayOfMonth()) {
                at = i;
            }
        }
        RecyclerView grid = calender.getView().findViewById(R.id.calender_day_view);
        grid.scrollToPosition(at);
        device.settle(0);
        // The click goes to the day view inside the cell, not to the cell itself.
        tap(grid.findViewHolderForAdapterPosition(at).itemView, R.id.item_calender_day);
    }

    /** The next contact time: a day, then OK on the time page (which starts at now). */
    String pickNextTime(AddSubtotalFragment add, int days) {
        // The day is counted from today, so days = 1 picks tomorrow at the time page's starting
        // time; the returned value is the field's text after OK.
        tap(add.getView(), R.id.add_subtotal_next_time);
        CalenderDialog dialog = shown(add, CalenderDialog.class);
        tapDay(dialog, LocalDate.now().plusDays(days));
        tap(find(dialog.getChildFragmentManager(), TimeFragment.class).getView(), R.id.calender_ok);
        return text(add.getView(), R.id.add_subtotal_next_time_text);
    }

    /** The customer type: the picker's wheel turned to it, then OK. */
    void pickType(AddSubtotalFragment add, String type) {
        tap(add.getView(), R.id.add_subtotal_customer_type);
        CustomerTypeDialog dialog = shown(add, CustomerTypeDialog.class);
        List<String> types = Arrays.asList(add.getResources().getStringArray(R.array.add_subtotal_type_array));
        ((WheelView) dialog.getView().findViewById(R.id.customer_type)).setCurrentItem(types.indexOf(type));
        tap(dialog.getView(), R.id.customer_type_ok);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds nothing, and neither does its subtree; a visible
        // parent's text comes before its children's, depth first, and empty texts are skipped.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
