package unnamed;

import com.tencent.bugly.beta.tinker.TinkerResultService;
import com.tencent.bugly.beta.tinker.TinkerUtils;

public class RestartProcessScreenListener implements TinkerUtils.ScreenState.a {
    final TinkerResultService tinkerResultService;

    public RestartProcessScreenListener(TinkerResultService tinkerResultService) {
        this.tinkerResultService = tinkerResultService;
    }

    @Override
    public void a() {
        // Called through the TinkerUtils.ScreenState callback, it restarts the process via the
        // result service.
        tinkerResultService.restartProcess();
    }
}
