/*
 * Returns a new, empty ArrayList of messages on every call, so each caller fills its own list and
 * none is shared.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;

public class EmptyMessageListFactory implements Func0 {
    final ImplMessagePresenter mPresenter;

    public EmptyMessageListFactory(ImplMessagePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Func0 is used raw, so the list comes back typed as Object and callers must cast it.
     */
    @Override
    public Object call() {
        return createList();
    }

    public List<MessageEntity> createList() {
        return new ArrayList<>();
    }
}
