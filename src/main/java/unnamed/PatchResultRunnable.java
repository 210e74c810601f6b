package unnamed;

import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.beta.tinker.TinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

public class PatchResultRunnable implements Runnable {

    final TinkerResultService tinkerResultService;
    final PatchResult result;

    public PatchResultRunnable(TinkerResultService tinkerResultService, PatchResult result) {
        this.tinkerResultService = tinkerResultService;
        this.result = result;
    }

    @Override
    public void run() {
        // isSuccess picks the success or failure callback on the TinkerManager singleton. Either
        // way it receives the result's toString() text.
        if (result.isSuccess) {
            TinkerManager.getInstance().onApplySuccess(result.toString());
        } else {
            TinkerManager.getInstance().onApplyFailure(result.toString());
        }
    }
}
