/*
 * Loads recent contacts in fixed pages of 100 and filters an in-memory contact list by a search
 * string. Paging responses go to a ConnectionListSubscriber. Search results reach
 * setSearchConnectionData either directly or through a ConnectionSearchAction on the main thread.
 * Collaborators read the view and page size through the static accessors, and detach clears both
 * the context and the view.
 */
package com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter;

import android.content.Context;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.presenter.connection.IConnectionPresenter;
import com.evsanix.crmcaller.ui.presenter.connection.IView.IConnectionView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ConnectionListSubscriber;
import unnamed.ConnectionSearchAction;
import unnamed.ContactListAppender;
import unnamed.ContactNameFilter;
import unnamed.EmptyContactListFactory;

public class ImplConnectionPresenter implements IConnectionPresenter {

    private Context context;
    private IConnectionView view;
    private int pageSize= 100;

    // Accessors used by the subscriber and search actions
    public static IConnectionView getView(ImplConnectionPresenter presenter) {
        return presenter.view;
    }

    public static int getPageSize(ImplConnectionPresenter presenter) {
        return presenter.pageSize;
    }

    public ImplConnectionPresenter(Context context, IConnectionView view) {
        this.context=context;
        this.view=view;
    }

    @Override
    public void getConnectionData(final int pageNum) {
        RequestService.lastContact(context,new ConnectionListSubscriber(this),pageNum,pageSize);
    }

    @Override
    public void getSearchConnectionData(final String search, final List<ContactEntity> dataSource) {
        // A blank query answers at once, on the calling thread, with a new empty list and skips
        // the background pass.
        if (Util.isBlankString(search)){
            view.setSearchConnectionData(new ArrayList<ContactEntity>());
        }else {
            // dataSource is iterated on an io thread, so it must not be modified until the result
            // arrives. Matches are gathered into one list, emitted once the source completes, and
            // delivered on the main thread.
            Observable.from(dataSource)
                    .subscribeOn(Schedulers.io())
                    .filter(new ContactNameFilter(this,search))
                    .collect(new EmptyContactListFactory(this),new ContactListAppender(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConnectionSearchAction(this));
        }

    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        this.context=null;
        this.view=null;
    }
}
