/*
 * Tests whether a message matches a search keyword: true when it appears in the sender's display
 * name from AccountUtil.getShowName or in the message body.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.AccountUtil;

import rx.functions.Func1;

public class MessageSearchFilter implements Func1 {
    final ImplMessagePresenter mPresenter;
    final String mKeyword;

    public MessageSearchFilter(ImplMessagePresenter presenter, String keyword) {
        mPresenter = presenter;
        mKeyword = keyword;
    }

    @Override
    public Object call(Object o) {
        return matches((MessageEntity) o);
    }

    public Boolean matches(MessageEntity messageEntity) {
        // The non-short-circuit | evaluates both contains calls; matching is case-sensitive, and
        // an empty keyword matches every message.
        return AccountUtil.getShowName(messageEntity.name, messageEntity.nickname)
                .contains(mKeyword) | messageEntity.content.contains(mKeyword);
    }
}
