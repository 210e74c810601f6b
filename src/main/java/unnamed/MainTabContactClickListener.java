package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity_ViewBinding;

/**
 * Butter Knife debounced listener for the contact tab. Accepted clicks are forwarded to mainTabClick
 * with the clicked view.
 */
public class MainTabContactClickListener extends DebouncingOnClickListener {
    final MainBoxActivity_ViewBinding binding;
    final MainBoxActivity activity;

    public MainTabContactClickListener(MainBoxActivity_ViewBinding binding, MainBoxActivity mainBoxActivity) {
        this.binding = binding;
        this.activity = mainBoxActivity;
    }

    @Override
    public void doClick(View view) {
        activity.mainTabClick(view);
    }
}
