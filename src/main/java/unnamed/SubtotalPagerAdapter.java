/*
 * Pager adapter whose page count and pages come from SubtotalActivity's fragment list and whose
 * tab titles come from the activity's titles array at the same index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsanix.crmcaller.ui.activity.process.SubtotalActivity;

public class SubtotalPagerAdapter extends FragmentPagerAdapter {

  final SubtotalActivity activity;

  public SubtotalPagerAdapter(SubtotalActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) SubtotalActivity.getFragments(activity).get(position);
  }

  @Override
  public int getCount() {
    return SubtotalActivity.getFragments(activity).size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // titles needs at least as many entries as the fragment list, or this index throws.
    return activity.titles[position];
  }
}
