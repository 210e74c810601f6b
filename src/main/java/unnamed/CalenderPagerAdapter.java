/*
 * Gives the calendar dialog's pager exactly two pages: the caller-built date fragment at position
 * 0 and the time fragment at 1, returned as the same instances each time.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;
import com.evsanix.crmcaller.ui.view.CalenderDialog;

public class CalenderPagerAdapter extends FragmentPagerAdapter {
    final CalenderDialog dialog;
    final CalenderFragment calenderFragment;
    final TimeFragment timeFragment;

    public CalenderPagerAdapter(CalenderDialog calenderDialog, FragmentManager fragmentManager, CalenderFragment calenderFragment, TimeFragment timeFragment) {
        super(fragmentManager);
        dialog = calenderDialog;
        this.calenderFragment = calenderFragment;
        this.timeFragment = timeFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through to null; the pager only asks for positions
        // below getCount, so those are not reached.
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                baseFragment = calenderFragment;
                break;
            case 1:
                baseFragment = timeFragment;
                break;
        }

        return baseFragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; CalenderDateSelectListener moves to page 1, which needs
        // a count of at least 2.
        return 2;
    }
}
