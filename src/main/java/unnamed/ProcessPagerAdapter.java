package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;

/**
 * Pages and titles are matched by index: page i uses entry i of the fragment list and titles[i].
 */
public class ProcessPagerAdapter extends FragmentPagerAdapter {
    final ProcessManagementFragment fragment;

    public ProcessPagerAdapter(ProcessManagementFragment fragment, FragmentManager fm) {
        super(fm);

        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) ProcessManagementFragment.getFragments(fragment).get(position);
    }

    @Override
    public int getCount() {
        return ProcessManagementFragment.getFragments(fragment).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as the page list.
        return fragment.titles[position];
    }
}
