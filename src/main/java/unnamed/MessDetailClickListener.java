package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity_ViewBinding;

/**
 * Debounced click handler that calls the message detail activity's no-argument onClick, so the
 * handler does not pass on which view was clicked. ButterKnife's base class drops rapid repeat
 * clicks.
 */
public class MessDetailClickListener extends DebouncingOnClickListener {
    final MessDetailActivity_ViewBinding binding;
    final MessDetailActivity activity;

    public MessDetailClickListener(MessDetailActivity_ViewBinding binding, MessDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
