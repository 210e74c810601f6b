/*
 * Checks a fixed set of runtime permissions against the activity and chooses one of three paths.
 * If all are granted, it calls back at once. If some are missing and none needs a rationale, it
 * requests them directly. Otherwise it first shows a confirm dialog whose positive button gets a
 * listener built from the activity and the missing permissions.
 */
package com.evsanix.agent.j_libs.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionRationaleClickListener;
import unnamed.PermissionRequestClickListener;

/**
 * Asks for the runtime permissions the app uses. Results come back to the activity under
 * REQUEST_CODE.
 */
public class PermissionUtil {

    /**
     * Passed both to the grant callback and to requestPermissions, so the activity can match its
     * permission results against it.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * Checked in this order, and the missing ones keep this order in the request and in the dialog
     * text.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * All granted: the grant callback runs. Otherwise the missing ones are requested, after a
     * rationale dialog when the system says one is due.
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> denied = new ArrayList<>();
        List<String> rationale = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                // Android answers true here only for a permission the user has refused before
                // without choosing not to be asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationale.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            // Runs on the calling thread before this method returns.
            grant.onPermissionGranted(REQUEST_CODE);
        } else if (rationale.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        } else if (denied.size() == 1) {
            showRationale(activity, "应用需要此权限:" + denied.get(0),
                    new PermissionRationaleClickListener(activity, denied.get(0), REQUEST_CODE));
        } else {
            showRationale(activity, "应用需要以下权限:" + denied, new PermissionRequestClickListener(activity, denied));
        }
    }

    /**
     * Only the positive button acts. The negative button has no listener and just closes the
     * dialog, so nothing is requested.
     */
    private static void showRationale(Activity activity, String message, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }
}
