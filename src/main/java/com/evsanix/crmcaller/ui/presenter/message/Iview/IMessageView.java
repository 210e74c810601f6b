package com.evsanix.crmcaller.ui.presenter.message.Iview;

import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface IMessageView extends IBaseView {

    /**
     * isAllData tells the view that no further page can be requested.
     */
    void setMessageData(List<MessageEntity> messageEntityList,boolean isAllData);

    void setMessageDetailData(BaseMessage messageDetail);

    /**
     * Gets an empty list when the search text is blank.
     */
    void setSearchMessageData(List<MessageEntity> messageEntityList);
}
