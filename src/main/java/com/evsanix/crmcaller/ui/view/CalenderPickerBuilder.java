/*
 * Collects the options for a date picker through chained setters, which may come in any order but
 * must all precede show(). show() checks the options, packs the time string and two flags into a
 * Bundle for a new CalenderDialog, gives it the callback and shows it through the stored
 * FragmentManager.
 */
package com.evsanix.crmcaller.ui.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class CalenderPickerBuilder {

    private CalenderDialog.GetDateCallBack callBack;
    /**
     * Starts as an empty string, so show() rejects it only when setCurrentTime(null) was called
     * explicitly; showTime and canNotLess default to false.
     */
    private String      currentTime = "";
    private boolean     showTime;
    private boolean     canNotLess;
    private   FragmentManager fragmentManager;

    public CalenderPickerBuilder(FragmentManager supportFragmentManager) {
        fragmentManager = supportFragmentManager;
    }

    public CalenderPickerBuilder setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public CalenderPickerBuilder setCallBack(CalenderDialog.GetDateCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public CalenderPickerBuilder setShowTime(boolean showTime) {
        this.showTime = showTime;
        return this;
    }

    public CalenderPickerBuilder setCanNotLess(boolean canNotLess) {
        this.canNotLess = canNotLess;
        return this;
    }

    public void show(){

        if (currentTime==null){
            throw new NullPointerException("you need set currentTime");
        }

        if (callBack==null){
            throw new NullPointerException("you need set a GetDateCallBack");
        }

        if (fragmentManager==null){
            throw new NullPointerException("you need set a FragmentManager");
        }

        // A fresh dialog is built on each call, so calling show() twice displays two dialogs with
        // the same settings.
        CalenderDialog dialog = new CalenderDialog();
        Bundle bundle = new Bundle();
        bundle.putString("CALENDER_DIALOG_CURRENT_TIME",currentTime);
        bundle.putBoolean("CALENDER_DIALOG_SHOW_TIME",showTime);
        bundle.putBoolean("CALENDER_DIALOG_CAN_NOT_LESS", canNotLess);
        dialog.setArguments(bundle);
        dialog.setCallBack(callBack);
        // The dialog is added with its simple class name as the fragment tag.
        dialog.show(fragmentManager, CalenderDialog.class.getSimpleName());

    }
}
