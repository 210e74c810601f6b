/*
 * Reports device storage and memory sizes in bytes: the total space of the data partition through
 * StatFs, total RAM parsed from /proc/meminfo, and currently available RAM from ActivityManager.
 * getTotalMemorySize returns 0 when reading fails with an IOException, and getAvailableMemory
 * returns 0 when no ActivityManager is available.
 */
package com.evsanix.agent.j_libs.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息
 */

public class DeviceUtil {
    /**
     * Return the size of the internal storage.
     *
     * @return the size of the internal storage
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize, totalBlocks;
        // Before API 18 only the int-returning StatFs getters exist, so the long versions are used
        // from API 18 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        } else {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        }
        // Bytes equal the block count times the block size, so 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000.
        return totalBlocks * blockSize;
    }

    /**
     * Return the size of common total memory.
     *
     * @return the size of common total memory
     */
    public static long getTotalMemorySize() {
        int mTotal;
        // /proc/meminfo读出的内核信息进行解释
        String path = "/proc/meminfo";
        String firstLine = null;
        long totalMemorySize = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 2048);
            // Only the first line is read, and it is expected to hold MemTotal.
            firstLine = br.readLine();
            mTotal = firstLine.indexOf("MemTotal:");
            br.close();
            String substring = firstLine.substring(mTotal);
            // Strips every non-digit, so "MemTotal: 3882380 kB" becomes "3882380".
            String s = substring.replaceAll("\\D+", "");
            // The value is in kB, so multiplying by 1024L converts it to bytes in long arithmetic.
            totalMemorySize = Integer.parseInt(s) * 1024L;
        } catch (IOException e) {
            LogUtil.e(e);
        }
        return totalMemorySize;
    }

    /**
     * Return the available memory.
     *
     * @param context The context.
     * @return the available memory
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long availableMemory = 0;
        if (am != null) {
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            // availMem is in bytes, and it stays 0 when the service is unavailable.
            availableMemory = outInfo.availMem;
        }
        return availableMemory;
    }
}
