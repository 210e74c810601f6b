/*
 * Passes a finished list of matching messages to the presenter's view as search results, as a raw
 * RxJava one-argument action.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;

import java.util.List;

import rx.functions.Action1;

public class SearchResultAction implements Action1 {
    final ImplMessagePresenter mPresenter;

    public SearchResultAction(ImplMessagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void call(Object o) {
        // The cast is unchecked, so an empty list reaches the view just like a full one.
        showSearchResults((List<MessageEntity>) o);
    }

    public void showSearchResults(List<MessageEntity> list) {
        ImplMessagePresenter.getView(mPresenter).setSearchMessageData(list);
    }
}
