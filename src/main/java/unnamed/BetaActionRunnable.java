package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.bugly.beta.download.BetaReceiver;
import com.tencent.bugly.beta.download.DownloadTask;

public class BetaActionRunnable implements Runnable {

    final BetaReceiver receiver;

    final Intent intent;

    final Context context;
    public BetaActionRunnable(BetaReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // A null action throws here and is swallowed by the catch below.
            if (intent.getAction().equals(BetaReceiver.CONNECTIVITY_CHANGE)) {

                // The old status is kept so every registered net listener gets both the old and
                // the new value.
                int oldNetStatus = BetaReceiver.netStatus;
                BetaReceiver.netStatus = com.tencent.bugly.beta.global.a.a(context);

                for (com.tencent.bugly.beta.download.c listener : BetaReceiver.netListeners.values()) {
                    listener.a(oldNetStatus, BetaReceiver.netStatus);
                }
            } else if (intent.getAction().equals(com.tencent.bugly.beta.ui.c.a_4.c)) {
                // A missing "request" extra defaults to -1 and falls through to the no-op default.
                int request = intent.getIntExtra("request", -1);
                switch (request) {
                    case 1: {
                        DownloadTask task = com.tencent.bugly.beta.ui.c.a_4.b;
                        if (task != null) {
                            // Statuses 0, 3, 4 and 5 register and start the download. 1 passes the
                            // saved file and its MD5 on. 2 removes the task's net listener by url
                            // and stops it.
                            switch (task.getStatus()) {
                                case 0:
                                case 3:
                                case 4:
                                case 5:
                                    BetaReceiver.addTask(task);
                                    task.download();
                                    break;
                                case 1:
                                    com.tencent.bugly.beta.global.a.a(com.tencent.bugly.beta.global.e.E.s, task.getSaveFile(), task.getMD5());
                                    break;
                                case 2:
                                    BetaReceiver.netListeners.remove(task.getDownloadUrl());
                                    task.stop();
                                    break;
                            }
                            // The task is handed to h.v only while upgrade.c.a_4.e_3 is null and
                            // h.v is set.
                            if (com.tencent.bugly.beta.upgrade.c.a_4.e_3 == null) {
                                if (com.tencent.bugly.beta.ui.h.v != null) {
                                    com.tencent.bugly.beta.ui.h.v.a(task);
                                }
                            }
                        }
                    }
                    break;
                    case 2:
                        com.tencent.bugly.beta.ui.g.a(com.tencent.bugly.beta.ui.c.a_4.e_3, true, true, 0);
                        break;
                    default:
                        Log.v("", "do nothing");

                }
            }
        } catch (Exception e) {
            // The stack trace is printed only when an.b(e) returns false.
            if (!com.tencent.bugly.proguard.an.b(e)) {
                e.printStackTrace();
            }

        }
    }
}
