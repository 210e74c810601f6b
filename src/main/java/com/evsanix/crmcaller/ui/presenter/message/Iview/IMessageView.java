package com.evsanix.crmcaller.ui.presenter.message.Iview;

import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface IMessageView extends IBaseView {

    /**
     * mHasMoreData tells the view whether another page can be requested.
     */
    void setMessageData(List<MessageEntity> messageEntityList,boolean mHasMoreData);

    void setMessagedeilData(BaseMessage messagedeil);

    /**
     * Gets an empty list when the search text is blank.
     */
    void setSearchmessageData(List<MessageEntity> messageEntityList);
}
