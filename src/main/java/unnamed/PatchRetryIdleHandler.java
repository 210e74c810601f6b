package unnamed;

import android.os.MessageQueue;

import com.tencent.bugly.beta.tinker.TinkerLoadReporter;
import com.tencent.bugly.beta.tinker.TinkerReport;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

public class PatchRetryIdleHandler implements MessageQueue.IdleHandler {
    final TinkerLoadReporter reporter;

    public PatchRetryIdleHandler(TinkerLoadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public boolean queueIdle() {
        // A retry report is sent only if onPatchRetryLoad returns true.
        if (UpgradePatchRetry.getInstance(reporter.context).onPatchRetryLoad()) {
            TinkerReport.onReportRetryPatch();
        }
        // Returning false removes this handler after its first idle call, so the check runs once.
        return false;
    }

}
