/*
 * Logs the account out through AccountUtil.doLoginOut with the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.my.MyFragment;
import com.evsanix.crmcaller.utils.AccountUtil;

public class MyFragmentLogoutClickListener implements View.OnClickListener {
    final MyFragment fragment;

    public MyFragmentLogoutClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A plain OnClickListener without debouncing, so every tap reaches doLoginOut.
     */
    public void onClick(View view) {
        AccountUtil.doLoginOut(fragment.mActivity);
    }
}
