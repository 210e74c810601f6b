/*
 * Tracks one dialog per Context in a static map. Each show method first dismisses and removes that
 * context's earlier entry, and dismissDialog removes and closes the current one. Progress and
 * guide dialogs are built here from layouts and go through show, which records a dialog only if
 * its show call succeeded. Alert, confirm and call dialogs are wrapped in a CustomDialog, and keep
 * records that CustomDialog's inner dialog. The listener classes are given the context.
 */
package com.evsanix.crmcaller.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.CustomDialog;

import java.util.HashMap;

import unnamed.GuideDialogOkListener;
import unnamed.DialogCancelListener;
import unnamed.CallDialogCallListener;
import unnamed.ConfirmDialogOkListener;
import unnamed.ConfirmDialogCancelListener;
import unnamed.AlertDialogOkListener;
import unnamed.CallDialogCancelListener;

/**
 * Keeps at most one dialog per Context: showing one closes the one before, and dismissDialog
 * closes it.
 */
public class DialogUtil {

    /**
     * An entry stays in the map until dismissDialog removes it.
     */
    private static final HashMap<Context, Dialog> dialogs = new HashMap<>();

    /**
     * Returns the live map itself, so changes made through it affect the tracking here.
     */
    public static HashMap<Context, Dialog> getDialogs() {
        return dialogs;
    }

    @SuppressLint("InflateParams")
    public static void showProgressDialog(Context context, String msg) {
        // Inflated with no parent because the view becomes the dialog's content; the SuppressLint
        // silences the warning about this.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(msg);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        // Touches outside the dialog do not close it, but the back key still cancels it and
        // reaches DialogCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogCancelListener(context));
        show(context, dialog);
    }

    public static void dismissDialog(Context context) {
        // The entry is removed before the visibility check, so a dialog that is already hidden is
        // still dropped from the map.
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                LogUtil.e(e);
            }
        }
    }

    public static void showAlertDialog(Context context, String msg) {
        dismissDialog(context);
        // The previous dialog is closed before the new CustomDialog is built, and only its inner
        // dialog is kept.
        keep(context, new CustomDialog(context, msg, new AlertDialogOkListener(context)));
    }

    public static void showConfirmDialog(Context context, String title, String ok, String cancel, View.OnClickListener okListener) {
        dismissDialog(context);
        keep(context, new CustomDialog(context, title, ok, new ConfirmDialogOkListener(context, okListener),
                cancel, new ConfirmDialogCancelListener(context)));
    }

    public static void showCallDialog(Context context, String title, String ok, String cancel, View.OnClickListener callListener) {
        dismissDialog(context);
        keep(context, new CustomDialog(context, title, ok, new CallDialogCallListener(context, callListener),
                cancel, new CallDialogCancelListener(context)));
    }

    public static void showAbandonDialog(Context context, View.OnClickListener okListener) {
        // A confirm dialog with fixed title and button texts; only the OK action comes from the
        // caller.
        showConfirmDialog(context, context.getString(R.string.sure_abandon_customer),
                context.getString(R.string.dialog_ensure), context.getString(R.string.dialog_cancel), okListener);
    }

    @SuppressLint("InflateParams")
    public static void showGuideDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guide, null);
        view.findViewById(R.id.ok).setOnClickListener(new GuideDialogOkListener(context));
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        show(context, dialog);
    }

    private static void keep(Context context, CustomDialog customDialog) {
        // If CustomDialog.getDialog returns null, nothing is recorded, so a later dismissDialog
        // finds no entry for that context.
        if (CustomDialog.getDialog(customDialog) != null) {
            dialogs.put(context, CustomDialog.getDialog(customDialog));
        }
    }

    private static void show(Context context, Dialog dialog) {
        dismissDialog(context);
        try {
            // Runtime exceptions from show, such as a bad window token, are logged, and then the
            // put below is skipped, so a dialog that failed to show is never recorded.
            dialog.show();
            dialogs.put(context, dialog);
        } catch (RuntimeException e) {
            LogUtil.e(e);
        }
    }
}
