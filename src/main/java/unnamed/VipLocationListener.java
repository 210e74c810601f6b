package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evsanix.agent.j_libs.consts.ParamsConsts;
import com.evsanix.agent.j_libs.managers.VipLocationManager;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;

/**
 * Keeps the latest fix as strings in the SDK preferences, where VipNetManager.addStatistics reads
 * them, and stops the client once a fix is kept.
 */
public class VipLocationListener implements BDLocationListener {
    final VipLocationManager manager;

    public VipLocationListener(VipLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        SharedPreferencesUtils.save(ParamsConsts.LATITUDE, "" + location.getLatitude());
        SharedPreferencesUtils.save(ParamsConsts.LONGITUDE, "" + location.getLongitude());
        VipLocationManager.getLocationClient(manager).stop();
    }
}
