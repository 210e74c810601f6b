/*
 * Calls the fragment's checkVersion on a click; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.my.MyFragment;
import com.evsanix.crmcaller.ui.fragment.my.MyFragment_ViewBinding;

public class MyFragmentCheckVersionClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    public MyFragmentCheckVersionClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached through butterknife's debouncing onClick, so quick repeat taps do not call
     * checkVersion twice.
     */
    public void doClick(View view) {
        fragment.checkVersion();
    }
}
