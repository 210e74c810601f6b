/*
 * Starts loading the next page when the footer box of a MyLoadRecyclerView is clicked, but only
 * when no load is running and the end has not been reached. It mirrors the list-view footer
 * handler.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyLoadRecyclerView;

public class MyLoadRecyclerViewFooterClickListener extends VipOnViewClickListener {
    final MyLoadRecyclerView view;

    public MyLoadRecyclerViewFooterClickListener(MyLoadRecyclerView myLoadRecyclerView) {
        this.view = myLoadRecyclerView;
    }

    @Override
    public void onViewClick(View clickedView) {
        // Any other view id falls through without action.
        switch (clickedView.getId()) {
            case R.id.footer_load_listview_footer_box:
                try {
                    if (!MyLoadRecyclerView.getLoading(this.view) && !MyLoadRecyclerView.isLoadEnded(this.view)) {
                        MyLoadRecyclerView.triggerLoadingFooter(this.view);
                        if (MyLoadRecyclerView.getLoaderListener(this.view) != null) {
                            MyLoadRecyclerView.getLoaderListener(this.view).onLoad();
                        }
                        // Set after the loader listener runs; while true, both this handler and
                        // the recycler scroll listener skip new loads.
                        MyLoadRecyclerView.setLoading(this.view, true);
                        break;
                    }
                } catch (Exception e) {
                    // Exceptions are logged so a failing load does not break click handling.
                    LogUtil.e(e);
                    break;
                }
                break;
        }
    }
}
