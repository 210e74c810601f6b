/*
 * Composes a new SMS to a customer, restoring a draft from shared preferences and saving it again
 * in onDestroy under a key built from "message" plus the current custId. The contact button opens
 * MessageContactActivity for a result; a valid result sets custId, resets paging and asks the
 * presenter for page 1 of that customer's history. The presenter answers through
 * setMessageDetailData, which prepends each page to the shared messages list. Sending,
 * pull-to-refresh, back handling and text watching live in separate listener classes, which reach
 * this activity's private state only through the static accessors.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.Util;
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
import com.evsanix.crmcaller.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewMessageBackClickListener;
import unnamed.NewMessageRefreshHandler;
import unnamed.NewMessageSendSubscriber;
import unnamed.NewMessageTextWatcher;

public class NewMassageActivity extends CommonTitleActivity implements IMessageView {

    /**
     * Starting code for the contact picker; a result is accepted only when the picker also returns
     * RESULT_CODE, not the platform's RESULT_OK.
     */
    public static int REQUEST_CODE = 10000;
    public static int RESULT_CODE = 20000;

    @BindView(R.id.message_name)
    TextView messageName;
    @BindView(R.id.message_contact)
    ImageView messageContact;
    @BindView(R.id.message_et)
    public MyEditText messageEt;
    @BindView(R.id.message_send)
    public TextView messageSend;
    @BindView(R.id.messageLv)
    ListView messageLv;
    @BindView(R.id.contact_ptr)
    PtrClassicFrameLayout mContactPtr;

    private ImplMessagePresenter presenter;
    private List<MessageEntity> messages = new ArrayList<>();
    private MessageDetailAdapter adapter;
    /**
     * One-based history page, reset to 1 whenever a new contact is picked.
     */
    private int page = 1;
    /**
     * Set only from the picker result in onActivityResult, so it stays null until a contact has
     * been chosen.
     */
    private String custId;

    //供回调类访问
    public static Context getContext(NewMassageActivity activity) {
        return activity.mContext;
    }

    public static TextView getLeftTitleButton(NewMassageActivity activity) {
        return activity.titleLeftButton;
    }

    public static List<MessageEntity> getMessageList(NewMassageActivity activity) {
        return activity.messages;
    }

    public static MessageDetailAdapter getMessageAdapter(NewMassageActivity activity) {
        return activity.adapter;
    }

    public static int nextPage(NewMassageActivity activity) {
        // Pre-increments and returns the page to load next; after page 1 it returns 2, and the
        // field keeps 2 whether or not that load succeeds.
        return ++activity.page;
    }

    public static int getPage(NewMassageActivity activity) {
        return activity.page;
    }

    public static ImplMessagePresenter getPresenter(NewMassageActivity activity) {
        return activity.presenter;
    }

    public static String getCustId(NewMassageActivity activity) {
        return activity.custId;
    }

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setText("取消");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setCompoundDrawables(null, null, null, null);
        titleRightImgButton.setVisibility(View.GONE);
        titleCenter.setText("新建短信");
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.actiivty_newmessage, null);
    }

    @Override
    protected void initViews() {
        presenter = new ImplMessagePresenter(mContext, this);

        // Pull-to-refresh stays off until onActivityResult installs a refresh handler for a picked
        // customer.
        mContactPtr.setEnabled(false);
        adapter = new MessageDetailAdapter(mContext, messages);
        messageLv.setAdapter(adapter);

        // Same key format that onDestroy writes; the cursor is then placed after the restored
        // text.
        String message = SharedPreferencesUtils.get("message" + custId, "");
        messageEt.setText(message);
        messageEt.setSelection(message.length());
        // An empty draft greys out and disables the send button. Any text enables it, whether or
        // not a contact was picked; sendNewMessage asks for a contact first.
        if (message.length() == 0) {
            messageSend.setTextColor(ContextCompat.getColor(mContext, R.color.divider));
            messageSend.setBackgroundResource(R.drawable.messageok);
            messageSend.setEnabled(false);
        } else {
            messageSend.setTextColor(Color.WHITE);
            messageSend.setBackgroundResource(R.drawable.messagesend);
            messageSend.setEnabled(true);
        }

        // The watcher and back listener get this activity so they can use the static accessors
        // above.
        messageEt.addTextChangedListener(new NewMessageTextWatcher(this));
        titleLeftButton.setOnClickListener(new NewMessageBackClickListener(this));
    }

    @OnClick({R.id.message_contact, R.id.message_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_contact://选择联系人
                // The chosen contact comes back through onActivityResult with "name" and "cust_id"
                // extras.
                startActivityForResult(new Intent(NewMassageActivity.this, MessageContactActivity.class), REQUEST_CODE);
                break;
            case R.id.message_send://发送短信
                sendNewMessage();
                break;
            default:
                break;
        }
    }

    public void sendNewMessage() {//发送短信
        // Trims, then removes the two-character sequence slash-n, not newline characters.
        String content = messageEt.getText().toString().trim().replace("/n", "");
        // custId is null until a contact is picked; nothing is sent before that.
        if (Util.isBlankString(custId)) {
            ToastUtil.showShortToast(getString(R.string.please_select_contact));
            return;
        }
        showLoading();
        // The subscriber gets the sent text as well as the activity, so it can work with what was
        // sent.
        RequestService.sendMessage(mContext, new NewMessageSendSubscriber(this, content), custId, content);
    }

    @Override
    public void setMessageData(List<MessageEntity> list, boolean isAllData) {

    }

    @Override
    public void setMessageDetailData(BaseMessage list) {
        // Called before the null check, so the pull indicator stops even when the response has no
        // sms list.
        mContactPtr.refreshComplete();
        if (list != null && list.sms != null) {
            ArrayList<MessageEntity> messagelist = (ArrayList<MessageEntity>) list.sms;
            // Each page is inserted at the front of the list, so older pages end up above the rows
            // already shown.
            messages.addAll(0, messagelist);
            adapter.notifyDataSetChanged();
            // Page 1 scrolls to the newest, last row; later pages select index messagelist.size(),
            // the row that was first before the insert. With 20 rows prepended, the selection is
            // 20, so the view stays put.
            if (page == 1) {
                messageLv.setSelection(messageLv.getCount() - 1);
            } else {
                messageLv.setSelection(messagelist.size());
            }
            // Each non-empty load posts an update event tagged with the
            // eventbus_update_message_list id.
            EventInfEntity entity = new EventInfEntity();
            entity.id = R.id.eventbus_update_message_list;
            VipEventManager.getInstance().postEvent(entity);
        }
    }

    @Override
    public void setSearchMessageData(List<MessageEntity> list) {

    }

    @Override
    protected void onDestroy() {
        // Uses the custId current at destroy time, so a draft typed after picking a contact is
        // kept under that contact's key.
        SharedPreferencesUtils.save("message" + custId, messageEt.getText().toString().trim());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; on that path the result Intent is read without a null check.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            String name = data.getStringExtra("name");
            custId = data.getStringExtra("cust_id");
            messageName.setText(name);
            if (!Util.isBlankString(custId)) {
                // Paging restarts and old rows are cleared before the new customer's first page is
                // requested.
                page = 1;
                messages.clear();
                mContactPtr.setPtrHandler(new NewMessageRefreshHandler(this));
                mContactPtr.setEnabled(true);
                presenter.getMessagePage(custId, 1);
                // The new adapter wraps the same messages list, so rows added by
                // setMessageDetailData show up in it.
                adapter = new MessageDetailAdapter(mContext, messages);
                messageLv.setAdapter(adapter);
            }
        }
    }
}
