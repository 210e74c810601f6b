/*
 * Adds each incoming message to the given list in place, as a raw RxJava two-argument action.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;

import java.util.List;

import rx.functions.Action2;

public class MessageListAppender implements Action2 {
    final ImplMessagePresenter mPresenter;

    public MessageListAppender(ImplMessagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void call(Object list, Object entity) {
        // The entity cast throws ClassCastException on any other type; the list cast only checks
        // that the object is a List.
        appendMessage((List<MessageEntity>) list, (MessageEntity) entity);
    }

    public void appendMessage(List<MessageEntity> list, MessageEntity entity) {
        list.add(entity);
    }
}
