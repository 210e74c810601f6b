/*
 * Keeps the four bottom tabs and the page background in step with the selected ViewPager page. On
 * each selection the tab for the new page is disabled and the others are enabled. Pages 0, 2 and 3
 * also post an EventInfEntity through VipEventManager, with an id naming the list to update. Page
 * 3 alone gets the light-blue background.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener{
    final MainBoxActivity activity;

    public MainPageChangeListener(MainBoxActivity mainBoxActivity) {
        this.activity = mainBoxActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All tabs are re-enabled first to clear the previous page's disabled tab. After selecting
        // page 0 to 3, exactly one tab is disabled.
        activity.mMainTabCallList.setEnabled(true);
        activity.mMainTabContact.setEnabled(true);
        activity.mMainTabMine.setEnabled(true);
        activity.mMainTabMsg.setEnabled(true);

        // Positions map as 0 contact, 1 call list, 2 messages, 3 mine. Any other position leaves
        // all four tabs enabled and the background unchanged.
        switch (position) {
            case 0:
                activity.mMainTabContact.setEnabled(false);
                EventInfEntity contactListEvent = new EventInfEntity();
                contactListEvent.id = R.id.eventbus_update_contact_list;
                VipEventManager.getInstance().postEvent(contactListEvent);
                activity.mainBox.setBackgroundColor(ContextCompat.getColor(MainBoxActivity.getContext(activity), R.color.main_blue));

                break;
            // Page 1 posts no event. It only disables its own tab and sets main_blue.
            case 1:
                activity.mMainTabCallList.setEnabled(false);
                activity.mainBox.setBackgroundColor(ContextCompat.getColor(MainBoxActivity.getContext(activity), R.color.main_blue));
                break;
            case 2:
                activity.mMainTabMsg.setEnabled(false);
                EventInfEntity messageListEvent = new EventInfEntity();
                messageListEvent.id = R.id.eventbus_update_message_list;
                VipEventManager.getInstance().postEvent(messageListEvent);
                activity.mainBox.setBackgroundColor(ContextCompat.getColor(MainBoxActivity.getContext(activity), R.color.main_blue));
                break;
            // Only page 3 uses main_light_blue, so swiping from 3 to 2 sets main_blue again.
            case 3:
                activity.mMainTabMine.setEnabled(false);
                EventInfEntity myListEvent = new EventInfEntity();
                myListEvent.id = R.id.eventbus_update_my_list;
                VipEventManager.getInstance().postEvent(myListEvent);
                activity.mainBox.setBackgroundColor(ContextCompat.getColor(MainBoxActivity.getContext(activity), R.color.main_light_blue));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
