/*
 * Forwards adapter data notifications to a WheelView, calling invalidateWheel with false when the
 * data changes and with true when it is invalidated.
 */
package unnamed;

import android.database.DataSetObserver;

import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

public class WheelViewDataObserver extends DataSetObserver {
    final WheelView view;

    public WheelViewDataObserver(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public void onChanged() {
        this.view.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        this.view.invalidateWheel(true);
    }
}
