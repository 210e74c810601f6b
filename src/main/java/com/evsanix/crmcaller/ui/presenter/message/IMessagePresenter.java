/*
 * Contract for a presenter that pages the message list, pages one item's messages by id, and
 * deletes messages.
 */
package com.evsanix.crmcaller.ui.presenter.message;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

public interface IMessagePresenter extends IBasePresenter {

    void getMessageData(int pagenum); //获取消息列表

    void getMessagePage(String sId,int pagenum); //获取分页信息

    void removeMessage(String cfId,String sId); //删除信息
}
