/*
 * Starts loading the next page of a MyLoadListView when scrolling comes to rest with the footer
 * view as the last visible row. It uses the same guards and steps as the footer click.
 */
package unnamed;

import android.widget.AbsListView;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

public class MyLoadListViewScrollListener implements AbsListView.OnScrollListener {
    final MyLoadListView view;

    public MyLoadListViewScrollListener(MyLoadListView myLoadListView) {
        this.view = myLoadListView;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        try {
            // All four conditions must hold: the list is idle, it is not loading, it has not
            // ended, and the last visible position is the footer's own position.
            if (scrollState == SCROLL_STATE_IDLE && !MyLoadListView.getLoading(this.view) && !MyLoadListView.isLoadEnded(this.view) && absListView.getLastVisiblePosition() == absListView.getPositionForView(MyLoadListView.getFooterView(this.view))) {
                MyLoadListView.triggerLoadingFooter(this.view);
                if (MyLoadListView.getLoaderListener(this.view) != null) {
                    MyLoadListView.getLoaderListener(this.view).onLoad();
                }
                MyLoadListView.setLoading(this.view, true);
            }
        } catch (Exception e) {
            // Failures are logged rather than thrown out of the scroll callback.
            LogUtil.e(e);
        }
    }
}
