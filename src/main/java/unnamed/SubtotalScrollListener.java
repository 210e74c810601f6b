package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsanix.crmcaller.ui.fragment.process.SubtotalFragment;

public class SubtotalScrollListener extends RecyclerView.OnScrollListener {
    final SubtotalFragment fragment;
    final LinearLayoutManager layoutManager;

    public SubtotalScrollListener(SubtotalFragment fragment, LinearLayoutManager layoutManager) {
        super();

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is on only while the first item is fully visible, so a downward drag
        // mid-list scrolls instead. An empty list reports -1 and turns it off.
        fragment.mPtrClassicFrameLayout.setEnabled(
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }
}
