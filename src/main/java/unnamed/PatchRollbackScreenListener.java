package unnamed;

import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.beta.tinker.TinkerUtils;

public class PatchRollbackScreenListener implements TinkerUtils.ScreenState.a {
    final TinkerManager manager;

    public PatchRollbackScreenListener(TinkerManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // Called through TinkerUtils.ScreenState, it rolls back the patch on the application
        // TinkerManager holds.
        TinkerUtils.rollbackPatch(TinkerManager.getApplication());
    }
}
