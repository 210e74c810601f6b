/*
 * Common view contract for showing and hiding a loading indicator.
 */
package com.evsanix.crmcaller.ui.presenter;

public interface IBaseView {
    void showLoading();
    void dismissLoading();
}
