package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsanix.crmcaller.ui.activity.message.MessageContactActivity;

/**
 * Scroll listener that turns the contact list's pull-to-refresh frame on only while the first item
 * is fully visible. A downward drag in the middle of the list therefore scrolls the list instead
 * of starting a refresh.
 */
public class MessageContactScrollListener extends RecyclerView.OnScrollListener {
    final MessageContactActivity activity;
    final LinearLayoutManager layoutManager;

    public MessageContactScrollListener(MessageContactActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and -1
        // also disables the frame.
        activity.mContactPtr.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }
}
