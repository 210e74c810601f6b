/*
 * Restarts the app after an API switch. It clears the cached agent, posts an event to close the
 * main page, then kills its own process.
 */
package unnamed;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.EventInfEntity;

class RestartAppRunnable implements Runnable {
    final ApiSwitchListener owner;


    RestartAppRunnable(ApiSwitchListener owner) {
        this.owner = owner;
    }


    public void run() {
        VipCache.clearAgent();
        EventInfEntity event = new EventInfEntity();
        event.id = R.id.eventBus_close_main_page;
        VipEventManager.getInstance().postEvent(event);

        android.os.Process.killProcess(android.os.Process.myPid());
        // This runs only if killProcess returns; it ends the JVM with status 0.
        System.exit(0);
    }
}
