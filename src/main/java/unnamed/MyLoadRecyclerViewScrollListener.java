/*
 * Starts loading the next page of a MyLoadRecyclerView when scrolling stops and the layout manager
 * reports the final item, at getItemCount() - 1, as the last visible one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.ui.view.MyLoadRecyclerView;

public class MyLoadRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    final MyLoadRecyclerView view;

    public MyLoadRecyclerViewScrollListener(MyLoadRecyclerView myLoadRecyclerView) {
        this.view = myLoadRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
            // Only the idle state is checked, so a load starts after a gesture settles rather than
            // on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !MyLoadRecyclerView.getLoading(this.view) && !MyLoadRecyclerView.isLoadEnded(this.view) && this.view.layoutManager.findLastVisibleItemPosition() == this.view.layoutManager.getItemCount() - 1) {
                MyLoadRecyclerView.triggerLoadingFooter(this.view);
                if (MyLoadRecyclerView.getLoaderListener(this.view) != null) {
                    MyLoadRecyclerView.getLoaderListener(this.view).onLoad();
                }
                MyLoadRecyclerView.setLoading(this.view, true);
            }
        } catch (Exception e) {
            // Failures are logged rather than thrown out of the scroll callback.
            LogUtil.e(e);
        }
    }
}
