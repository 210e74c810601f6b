package com.evsanix.agent.j_libs.utils;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.CountdownSubscriber;
import unnamed.ShowKeyboardRunnable;

public class Util {

    public static boolean isBlankString(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The number in the text, or 0 when it is blank or not a number.
     */
    public static long getLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int getInteger(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Drops tabs and line breaks.
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("[\t\r\n]", "");
    }

    public static String urlDeCode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    public static boolean isWebUrl(String str) {
        return !isBlankString(str) && Patterns.WEB_URL.matcher(str.trim()).matches();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and opens the keyboard a moment later, once the field is laid out.
     */
    public static void showKeybord(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.postDelayed(new ShowKeyboardRunnable(imm, editText), 200);
    }

    /**
     * Counts the button down from 60 s, one tick a second; CountdownSubscriber restores it at 0.
     */
    public static void countDownBtn(TextView button) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(button));
    }
}
