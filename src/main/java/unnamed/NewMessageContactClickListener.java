/*
 * Debounced click handler that passes the clicked view to the new-message activity's
 * onClick(View), so the activity receives the view that was pressed. ButterKnife's base class
 * drops rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity_ViewBinding;

public class NewMessageContactClickListener extends DebouncingOnClickListener {
    final NewMassageActivity_ViewBinding binding;
    final NewMassageActivity activity;

    public NewMessageContactClickListener(NewMassageActivity_ViewBinding binding, NewMassageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
