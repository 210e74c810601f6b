package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity_ViewBinding;

/**
 * Debounced listener for the message tab. Only one click per debounce window reaches mainTabClick
 * with the clicked view.
 */
public class MainTabMsgClickListener extends DebouncingOnClickListener {
    final MainBoxActivity_ViewBinding binding;
    final MainBoxActivity activity;

    public MainTabMsgClickListener(MainBoxActivity_ViewBinding binding, MainBoxActivity mainBoxActivity) {
        this.binding = binding;
        this.activity = mainBoxActivity;
    }

    @Override
    public void doClick(View view) {
        activity.mainTabClick(view);
    }
}
