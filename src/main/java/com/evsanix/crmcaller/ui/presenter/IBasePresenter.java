/*
 * Common presenter contract; implementations clear their view reference in detach.
 */
package com.evsanix.crmcaller.ui.presenter;

public interface IBasePresenter {
    void detach();
}
