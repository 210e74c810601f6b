package unnamed;

import com.tencent.bugly.beta.tinker.TinkerManager;

public class PatchRollbackRunnable implements Runnable {
    final TinkerManager manager;

    public PatchRollbackRunnable(TinkerManager manager) {
        this.manager = manager;
    }


    @Override
    public void run() {
        // Does nothing when no tinkerListener is set. Otherwise it reports the rollback.
        if (manager.tinkerListener != null) {
            manager.tinkerListener.onPatchRollback();
        }
    }
}
