/*
 * Starts loading the next page when the footer box of a MyLoadListView is clicked, unless a load
 * is already running or the list has reached its end.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

public class MyLoadListViewFooterClickListener extends VipOnViewClickListener {
    final MyLoadListView view;

    public MyLoadListViewFooterClickListener(MyLoadListView myLoadListView) {
        this.view = myLoadListView;
    }

    @Override
    public void onViewClick(View clickedView) {
        // Only the footer box id reacts; clicks on any other view fall through and do nothing.
        switch (clickedView.getId()) {
            case R.id.footer_load_listview_footer_box:
                try {
                    if (!MyLoadListView.getLoading(this.view) && !MyLoadListView.isLoadEnded(this.view)) {
                        MyLoadListView.triggerLoadingFooter(this.view);
                        if (MyLoadListView.getLoaderListener(this.view) != null) {
                            MyLoadListView.getLoaderListener(this.view).onLoad();
                        }
                        // The flag is set after the loader listener runs; while it stays true,
                        // this handler and the scroll listener both skip further loads.
                        MyLoadListView.setLoading(this.view, true);
                        break;
                    }
                } catch (Exception e) {
                    // Exceptions from the checks or the loader are logged instead of reaching the
                    // click dispatch.
                    LogUtil.e(e);
                    break;
                }
                break;
        }
    }
}
