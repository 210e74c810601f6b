/*
 * Backs the message screen with server requests and a local search. Each request method sends one
 * RequestService call with a subscriber built with this presenter. The paged calls share one page
 * size, which subscribers read back through getPageSize. getSearchMessageData filters a list that
 * is already loaded, off the main thread, and delivers the matches to the view on the main thread.
 * detach only hands the context to VipCache; the context and view stay set.
 */
package com.evsanix.crmcaller.ui.presenter.message.ImplPresenter;

import android.content.Context;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.presenter.message.IMessagePresenter;
import com.evsanix.crmcaller.ui.presenter.message.Iview.IMessageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.EmptyMessageListFactory;
import unnamed.MessageDeleteSubscriber;
import unnamed.MessageDetailSubscriber;
import unnamed.MessageListAppender;
import unnamed.MessageListSubscriber;
import unnamed.MessageSearchFilter;
import unnamed.MessageSendSubscriber;
import unnamed.SearchResultAction;

public class ImplMessagePresenter implements IMessagePresenter {
    private Context context;
    private IMessageView view;
    /**
     * Items per page for both getMessageData and getMessagePage; subscribers read this same value
     * through getPageSize, so changing it here changes both sides.
     */
    private int pageSize= 10;

    // 供 unnamed 包中的订阅者访问
    public static IMessageView getView(ImplMessagePresenter presenter) {
        return presenter.view;
    }

    public static int getPageSize(ImplMessagePresenter presenter) {
        return presenter.pageSize;
    }

    public ImplMessagePresenter(Context context, IMessageView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getMessageData(int pagenum) {
        RequestService.getAllmessage(context,new MessageListSubscriber(this),pagenum,pageSize);
    }

    @Override
    public void getMessagePage(String cfId, int pagenum) {
        RequestService.getSingmessage(context,new MessageDetailSubscriber(this),cfId,pagenum,pageSize);
     }

    @Override
    public void removeMessage(String cfId, String sId) {
        RequestService.delMessage(context,new MessageDeleteSubscriber(this),cfId,sId);
    }

    /**
     * Unlike removeMessage, this takes only cfId and hands the result to a MessageSendSubscriber.
     */
    public void remallMessage(String cfId) {
        RequestService.delallMessage(context,new MessageSendSubscriber(this),cfId);
    }

    public void getSearchMessageData(final String searchString, List<MessageEntity> messageList) {
        // A blank search string gives the view an empty result list at once, without building the
        // Rx chain.
        if (Util.isBlankString(searchString)) {
            view.setSearchMessageData(new ArrayList<MessageEntity>());
            return;
        }
        // Filtering runs on an io thread. Matches are appended to one new list from
        // EmptyMessageListFactory, and that single collected list goes to SearchResultAction on
        // the main thread. messageList is iterated on the io thread while the caller still holds
        // it.
        Observable.from(messageList)
                .subscribeOn(Schedulers.io())
                .filter(new MessageSearchFilter(this,searchString))
                .collect(new EmptyMessageListFactory(this), new MessageListAppender(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultAction(this));
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
    }
}
