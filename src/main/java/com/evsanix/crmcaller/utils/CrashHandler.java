/*
 * A single instance becomes the default handler for uncaught exceptions when init is called. init
 * must run first, because the stored context is needed for the version name and is read back
 * through getContext. On a crash the handler logs the error and starts the toast runnable on its
 * own thread. It then writes the report under fixed keys, sleeps three seconds and kills the
 * process.
 */
package com.evsanix.crmcaller.utils;

import android.content.Context;
import android.os.Build;

import com.evsanix.agent.j_libs.utils.AppUtil;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CrashToastRunnable;

/**
 * 崩溃日志收集: an uncaught exception shows a toast, is saved under "sp_log" (uploaded at the next
 * start by RequestUtils.sendErrorLog) and ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * Null until init sets it.
     */
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    public void init(Context context) {
        this.context = context;
        // The handler that was installed before is not kept, so exceptions are not passed on to
        // it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.e(ex);
        // Started before the report is saved, so the toast can run during the save and the
        // three-second wait.
        new Thread(new CrashToastRunnable(this)).start();
        saveCrashInfo(ex);
        // Leaves the toast time to show and the preferences time to be written.
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            LogUtil.e(e);
        }
        // Kills the current process by its own pid; System.exit(1) follows in case the kill has
        // not yet ended it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    //保存错误信息,下次启动时上传
    void saveCrashInfo(Throwable ex) {
        StringWriter writer = new StringWriter();
        // Prints the whole trace, causes included, into memory so it can be stored as one string.
        ex.printStackTrace(new PrintWriter(writer));
        SharedPreferencesUtils.save("sp_log", "system", "Android " + Build.VERSION.RELEASE);
        SharedPreferencesUtils.save("sp_log", "device", Build.MANUFACTURER + " " + Build.MODEL);
        SharedPreferencesUtils.save("sp_log", "version", AppUtil.getVersionName(context));
        SharedPreferencesUtils.save("sp_log", "log", writer.toString());
        // The timestamp uses the CalendarUtil pattern with Locale.CHINA, so its output does not
        // depend on the device language.
        SharedPreferencesUtils.save("sp_log", "time", new SimpleDateFormat(CalendarUtil.TIME_FORMAT_FOUR, Locale.CHINA).format(new Date()));
        SharedPreferencesUtils.save("sp_log", "app_name", "crmcaller");
    }
}
