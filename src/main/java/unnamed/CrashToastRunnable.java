/*
 * Shows a crash notice toast using the CrashHandler's context.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.evsanix.crmcaller.utils.CrashHandler;

public class CrashToastRunnable implements Runnable {
    final CrashHandler handler;


    public CrashToastRunnable(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
            // Toast needs a Looper on this thread. prepare throws if one already exists, and loop
            // blocks until the looper quits.
            Looper.prepare();
            Toast.makeText(CrashHandler.getContext(handler), "亲,我们程序出了一点小问题,稍等...", Toast.LENGTH_LONG).show();
            Looper.loop();
    }
}
