/*
 * Shows the message thread with one customer, taken from the "cust_id" intent extra, and sends new
 * messages. initViews asks the presenter for page 1. Results come back through
 * setMessageDetailData, which puts each page at the front of the messages list that the adapter
 * shows. The static accessors let outside callback classes read this state and advance pageNo. An
 * unsent draft is saved in SharedPreferences under "message" plus the customer id: it is restored
 * in initViews and saved in onDestroy. A give-up event carrying this customer's id closes the
 * screen.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.adapter.MessageDetailAdapter;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.ui.presenter.message.Iview.IMessageView;
import com.evsanix.crmcaller.ui.view.MyEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessDetailBackClickListener;
import unnamed.OpenCustomerDetailClickListener;
import unnamed.MessDetailRefreshHandler;
import unnamed.MessageSendTextWatcher;
import unnamed.SendMessageSubscriber;

public class MessDetailActivity extends CommonTitleActivity implements IMessageView {
    @BindView(R.id.message_et)
    public MyEditText messageEt;
    @BindView(R.id.message_send)
    public TextView messageSend;
    @BindView(R.id.messageLv)
    ListView messageLv;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.contact_ptr)
    PtrClassicFrameLayout mContactPtr;
    /**
     * Set from the intent in handleTitleViews; the page request, the draft key, sending and the
     * give-up check all read it.
     */
    private String custId;
    private MessageDetailAdapter adapter;
    /**
     * The same list object is given to the adapter, so changing it and calling
     * notifyDataSetChanged refreshes the list view.
     */
    private List<MessageEntity> messages = new ArrayList<>();
    /**
     * Starts at 1; inside this class, only nextPageNo changes it.
     */
    private int pageNo = 1;
    private ImplMessagePresenter presenter;

    //供回调类访问
    public static Context getContext(MessDetailActivity activity) {
        return activity.mContext;
    }

    public static String getCustId(MessDetailActivity activity) {
        return activity.custId;
    }

    public static int getPageNo(MessDetailActivity activity) {
        return activity.pageNo;
    }

    /**
     * Pre-increment: the stored value is raised first and the new value is returned, so 1 becomes
     * 2 and 2 is returned.
     */
    public static int nextPageNo(MessDetailActivity activity) {
        return ++activity.pageNo;
    }

    public static List<MessageEntity> getMessages(MessDetailActivity activity) {
        return activity.messages;
    }

    public static MessageDetailAdapter getAdapter(MessDetailActivity activity) {
        return activity.adapter;
    }

    public static ImplMessagePresenter getPresenter(MessDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void handleTitleViews() {
        String name = getIntent().getStringExtra("name");
        custId = getIntent().getStringExtra("cust_id");
        titleCenter.setText(name);
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setText("");
        titleLeftButton.setOnClickListener(new MessDetailBackClickListener(this));
        titleRightImgButton.setVisibility(View.VISIBLE);
        titleRightImgButton.setBackgroundResource(R.drawable.delmessage);
        titleRightImgButton.setOnClickListener(new OpenCustomerDetailClickListener(this));
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_messagedetail, null);
    }

    @Override
    protected void initViews() {

        mContactPtr.setPtrHandler(new MessDetailRefreshHandler(this));
        presenter = new ImplMessagePresenter(mContext, this);
        presenter.getMessagePage(custId, 1);
        adapter = new MessageDetailAdapter(mContext, messages);
        messageLv.setAdapter(adapter);
        // The draft key is "message" plus custId, so custId "42" reads "message42". The default ""
        // gives length 0, which selects the disabled send style below.
        String message = SharedPreferencesUtils.get("message" + custId, "");
        messageEt.setText(message);
        messageEt.setSelection(message.length());
        // This sets only the first state of the send button; after this, the watcher added at the
        // end of the method handles edits.
        if (message.length() == 0) {
            messageSend.setTextColor(ContextCompat.getColor(mContext, R.color.divider));
            messageSend.setBackgroundResource(R.drawable.messageok);
            messageSend.setEnabled(false);
        } else {
            messageSend.setTextColor(Color.WHITE);
            messageSend.setBackgroundResource(R.drawable.messagesend);
            messageSend.setEnabled(true);
        }

        messageEt.addTextChangedListener(new MessageSendTextWatcher(this));
    }

    @OnClick(R.id.message_send)
    public void onClick() {
        // The trimmed text is both sent and passed to the subscriber, so the two always match.
        String message = messageEt.getText().toString().trim();
        showLoading();
        RequestService.sendMessage(mContext, new SendMessageSubscriber(this, message), custId, message);
    }

    /**
     * Left empty: this screen receives its data only through setMessageDetailData.
     */
    @Override
    public void setMessageData(List<MessageEntity> message, boolean isAllData) {
    }

    @Override
    public void setSearchMessageData(List<MessageEntity> message) {
    }

    @Override
    public void setMessageDetailData(BaseMessage sms) {
        // Called before the null check so the pull indicator stops even when nothing came back.
        mContactPtr.refreshComplete();
        if (null == sms || null == sms.sms) {
            return;
        }
        ArrayList<MessageEntity> info = (ArrayList<MessageEntity>) sms.sms;
        // Older pages go in at the front. For example, with 20 messages shown, a page of 10 fills
        // positions 0 to 9, and setSelection(10) keeps the earlier first message in view. When
        // pageNo is 1, it instead jumps to the last row.
        messages.addAll(0, info);
        adapter.notifyDataSetChanged();
        if (pageNo == 1) {
            messageLv.setSelection(messageLv.getCount() - 1);
        } else {
            messageLv.setSelection(info.size());
        }
        // This event is posted after each page that has data, not after an empty or null result.
        EventInfEntity eventInfEntity = new EventInfEntity();
        eventInfEntity.id = R.id.eventbus_update_message_list;
        VipEventManager.getInstance().postEvent(eventInfEntity);
    }

    @Override
    protected void onDestroy() {
        // The trimmed text is saved, so an empty or whitespace-only draft saves "" and the next
        // visit opens with send disabled.
        SharedPreferencesUtils.save("message" + custId, messageEt.getText().toString().trim());
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(EventInfEntity event) {
        super.onEventMainThread(event);
        switch (event.id) {
            case R.id.eventbus_give_up:
                // An event without an object is ignored. Otherwise, the screen finishes only when
                // the object's text equals custId and it is not already finishing.
                if (null == event.obj) {
                    return;
                }
                if (custId.equals(event.obj.toString()) && !this.isFinishing()) {
                    finish();
                }
                break;
        }
    }
}
