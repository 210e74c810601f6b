// Stand-in for the device that runs the app: the host's part of a device on Robolectric.
package crmhost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a device, on Robolectric: it starts the launcher activity, runs the main
 * looper, starts the activities the app asks for (keeping a back stack, clearing it for
 * FLAG_ACTIVITY_CLEAR_TASK, delivering results), destroys finished ones, and can show what is on
 * the screen. It does nothing the app itself should do.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private long clock = System.currentTimeMillis();

    /**
     * A fresh event bus for each run of the app: the bus is a process-wide singleton.
     */
    public Device() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the manifest's launcher activity, as a tap on the app's icon would.
     */
    public Device launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(intent, -1);
        return this;
    }

    public <T extends Activity> T start(Class<T> activity, Intent extras) {
        Intent intent = new Intent(app(), activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(intent, -1);
        return activity.cast(current());
    }

    private void start(Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
            requests.clear();
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        intent.putExtra("crmhost.requestCode", requestCode);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requests.add(intent);
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            controller.destroy();
        }
    }

    /**
     * Runs the main looper, starting and finishing activities as the app asks, until the app is
     * quiet for a while or the time is up.
     */
    public Device settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            sleep(20);
        }
        step();
        return this;
    }

    /**
     * Runs the app until the condition holds; fails after the time is up.
     */
    public Device waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not reach the expected state in " + millis + " ms; screen: "
                        + (current() == null ? "none" : current().getClass().getSimpleName() + " " + visibleTexts()));
            }
            sleep(20);
        }
    }

    /**
     * The main looper's clock follows real time, so delayed posts run when they are due.
     */
    private void step() {
        long now = System.currentTimeMillis();
        run(Math.max(0, now - clock));
        clock = now;
        for (int i = 0; i < 50; i++) {
            run(0);
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue; // outside the app (a dial, a browser, the settings): no screen here
                }
                Activity from = current();
                int requestCode = -1;
                if (from != null) {
                    org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
                            shadowOf(from).getNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        requestCode = forResult.requestCode;
                    }
                }
                start(next, requestCode);
                changed = true;
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> controller = stack.get(j);
                if (controller.get().isFinishing()) {
                    Activity finished = controller.get();
                    Intent request = requests.get(j);
                    stack.remove(j);
                    requests.remove(j);
                    destroy(controller);
                    int requestCode = request.getIntExtra("crmhost.requestCode", -1);
                    if (j == stack.size() && !stack.isEmpty()) {
                        Activity back = current();
                        if (requestCode >= 0) {
                            shadowOf(back).receiveResult(request, shadowOf(finished).getResultCode(),
                                    shadowOf(finished).getResultIntent());
                        }
                        stack.get(stack.size() - 1).start().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * Runs the main looper's tasks that fall due within the next millis, moving the clock on to
     * each. On a device time passes while the app runs: each task that runs at once costs a
     * millisecond here, so a task that keeps posting itself (PtrFrameLayout's scroll checker
     * polling its Scroller) sees its animation end instead of spinning at one instant.
     */
    private static void run(long millis) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            Duration next = looper.getNextScheduledTaskTime();
            long now = SystemClock.uptimeMillis();
            if (next.isZero() || next.toMillis() > Math.max(end, now)) {
                break;
            }
            looper.runOneTask();
            if (next.toMillis() <= now) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }
        if (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
        looper.idle(); // nothing is due now: this only runs the queue's idle handlers
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public <T extends Activity> T current(Class<T> type) {
        return type.cast(current());
    }

    /**
     * The back key.
     */
    public Device back() {
        current().onBackPressed();
        return settle(0);
    }

    /**
     * The dialog on top: the last shown that still shows on a live activity.
     */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity owner = activityOf(shown.get(i).getContext());
            // A destroyed activity's windows are gone from a device's screen, its dialogs with them.
            if (shown.get(i).isShowing() && (owner == null || !owner.isDestroyed())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The texts that show on the screen, the dialog on top last.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), texts);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Draws the screen (needs native graphics) into a PNG file.
     */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
