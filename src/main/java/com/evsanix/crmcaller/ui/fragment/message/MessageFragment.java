/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, a search overlay,
 * and a multi-select delete mode. initViews builds two adapters over the loaded list and the
 * search results, creates the presenter and asks it for page 1. The presenter answers through the
 * IMessageView callbacks setMessageData and setSearchMessageData. The page counter, the loaded
 * list and the selected ids are shared with listener objects through the static accessors.
 * Event-bus events can drop one message, reload from page 1, or refresh the delete button's count.
 */
package com.evsanix.crmcaller.ui.fragment.message;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.ui.adapter.MessageAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.ui.presenter.message.Iview.IMessageView;
import com.evsanix.crmcaller.ui.view.MyLoadListView;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectedMessagesDeleteConfirmListener;
import unnamed.MessageLoadMoreListener;
import unnamed.MessageRefreshHandler;
import unnamed.MessageSearchQueryListener;

/**
 * 我的短信界面
 */
public class MessageFragment extends BaseFragment implements IMessageView {
    @BindView(R.id.message_no_data)
    LinearLayout messageNoData;
    @BindView(R.id.RL_title)
    RelativeLayout rlTitle;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.search_message)
    LinearLayout searchMessage;
    @BindView(R.id.message_operation)
    public LinearLayout messageOperation;
    @BindView(R.id.lv_mess)
    public MyLoadListView lvMess;
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.search_box)
    View mSearchBox;
    @BindView(R.id.message_del_all)
    Button mMessageDelAll;
    @BindView(R.id.message_del)
    public Button mMessageDel;
    @BindView(R.id.message_del_box)
    public LinearLayout mMessageDelBox;
    @BindView(R.id.contact_ptr)
    PtrClassicFrameLayout mMessagePtr;
    @BindView(R.id.new_message)
    LinearLayout newMessage;
    @BindView(R.id.del_message)
    LinearLayout delMessage;
    @BindView(R.id.button_back)
    TextView buttonBack;

    /**
     * Backs messageAdapter. setMessageData replaces it on page 1 and appends to it on later pages,
     * and the give-up event removes entries from it.
     */
    private List<MessageEntity> messageList = new ArrayList<>();

    /**
     * Backs searchAdapter. It is cleared and refilled in whole on each search result, never
     * appended to.
     */
    private List<MessageEntity> searchResultList = new ArrayList<>();

    private MessageAdapter messageAdapter, searchAdapter;

    private ImplMessagePresenter presenter;
    //需要删除的id
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Number of the next page to request. It starts at 1, goes up in setMessageData only after a
     * page arrives, and is set back to 1 by the update event or through setPage.
     */
    private int page = 1;

    /**
     * The text field inside mSearchView, looked up in initViews. The search click, the search box
     * click and setSearchMessageData all read it, so they need initViews to have run first.
     */
    EditText searchEdit;

    // 供 unnamed 包中的监听器访问
    public static int setPage(MessageFragment fragment, int page) {
        // Returns the value it just stored, so a caller can set the page and pass it on in one
        // expression.
        fragment.page = page;
        return page;
    }

    public static List<MessageEntity> getMessageList(MessageFragment fragment) {
        return fragment.messageList;
    }

    public static ImplMessagePresenter getPresenter(MessageFragment fragment) {
        return fragment.presenter;
    }

    public static int getPage(MessageFragment fragment) {
        return fragment.page;
    }

    /**
     * Returns the live list, not a copy, so callers' changes show in both adapters and in the
     * delete button's count.
     */
    public static List<String> getSelectedIds(MessageFragment fragment) {
        return fragment.selectedIds;
    }

    public static MessageAdapter getMessageAdapter(MessageFragment fragment) {
        return fragment.messageAdapter;
    }

    public static void exitDeleteMode(MessageFragment fragment) {
        fragment.resetDeleteState();
    }

    @Override
    public void initViews() {
        // Both adapters get the same selectedIds list, so there is one selection shared by both
        // lists.
        messageAdapter = new MessageAdapter(messageList, mContext, selectedIds);
        searchAdapter = new MessageAdapter(searchResultList, mContext, selectedIds);
        lvMess.setAdapter(messageAdapter);
        mSearchList.setAdapter(searchAdapter);
        presenter = new ImplMessagePresenter(mContext, this);
        // The first request is always for page 1, and the result comes back through
        // setMessageData.
        presenter.getMessageData(page);
        // 设置搜索框
        searchEdit = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEdit.setHintTextColor(ContextCompat.getColor(mContext, R.color.gray_text4));
        searchEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout searchplate = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_plate", "id", "android"));
        searchplate.setBackgroundColor(Color.TRANSPARENT);
        ImageView searchImg = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_close_btn", "id", "android"));
        searchImg.setImageResource(R.drawable.edit_delete);
        LinearLayout edit_frame = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_edit_frame", "id", "android"));
        // Weight 1.0 lets the edit frame take the rest of the row's width, and gravity centers it
        // vertically.
        LinearLayout.LayoutParams param_edit_frame = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        param_edit_frame.gravity = Gravity.CENTER_VERTICAL;
        edit_frame.setLayoutParams(param_edit_frame);
        mSearchView.setOnQueryTextListener(new MessageSearchQueryListener(this));
        lvMess.addOnLoaderListener(new MessageLoadMoreListener(this));
        mMessagePtr.setPtrHandler(new MessageRefreshHandler(this));
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_message, mContainer, false);
    }

    @OnTouch(R.id.search_list)
    public boolean searchListOnTouch() {
        // Returns false so the touch is not consumed and the list still scrolls and takes taps
        // after the keyboard hides.
        Util.hideKeyboard(mContext, mSearchView);
        return false;
    }

    /**
     * Reverses what the del_message click sets up: hides the delete bar, shows the operation bar,
     * hides the checkboxes and empties the selection. The back click and exitDeleteMode both use
     * it.
     */
    private void resetDeleteState() {
        buttonBack.setText("");
        mMessageDelBox.setVisibility(View.GONE);
        messageOperation.setVisibility(View.VISIBLE);
        messageAdapter.setShowDelBox(false);
        selectedIds.clear();
        // The intrinsic-bounds variant gives the drawable its own size, since the delete mode set
        // all compound drawables to null.
        buttonBack.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.back), null, null, null);
    }

    @OnClick({R.id.search_cancel, R.id.back, R.id.search_message, R.id.del_message, R.id.new_message, R.id.message_del_all
            , R.id.message_del, R.id.search_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // While delete mode is showing, back only leaves that mode instead of finishing
                // the activity.
                if (mMessageDelBox.getVisibility() == View.VISIBLE) {
                    resetDeleteState();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.search_message:
                // Clears the last query before the overlay opens. The title becomes INVISIBLE
                // rather than GONE, so it keeps its space in the layout.
                searchEdit.setText("");
                rlTitle.setVisibility(View.INVISIBLE);
                mSearchBox.setVisibility(View.VISIBLE);
                Util.showKeybord(mContext, searchEdit);
                break;
            case R.id.del_message:
                mMessageDelBox.setVisibility(View.VISIBLE);
                messageAdapter.setShowDelBox(true);
                messageOperation.setVisibility(View.GONE);
                mMessageDel.setText(R.string.sure_del);
                buttonBack.setText("取消");
                // Removes the back arrow so only the cancel label shows in delete mode.
                buttonBack.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.new_message:
                startActivity(new Intent(getActivity(), NewMassageActivity.class));
                break;
            // 全选
            case R.id.message_del_all:
                // Select-all toggle, decided by comparing counts rather than ids. Example: 10
                // loaded and 3 selected gives 10 selected and a label with 10; a second click with
                // 10 of 10 selected clears them all.
                if (selectedIds.size() == 0 || messageList.size() > selectedIds.size()) {
                    selectedIds.clear();
                    for (MessageEntity contactsBean : messageList) {
                        selectedIds.add(contactsBean.getCust_id());
                    }
                    // With no messages loaded, selecting all still gives 0, so the label stays
                    // plain.
                    if (selectedIds.size() <= 0) {
                        mMessageDel.setText(R.string.sure_del);
                    } else {
                        mMessageDel.setText(getString(R.string.sure_del_x, selectedIds.size()));
                    }
                } else {
                    selectedIds.clear();
                    mMessageDel.setText(R.string.sure_del);
                }
                messageAdapter.notifyDataSetChanged();
                break;
            // 删除
            case R.id.message_del:
                // The confirmation dialog opens only when something is selected, and its listener
                // gets this fragment.
                if (selectedIds.size() > 0) {
                    DialogUtil.showConfirmDialog(mContext, StringUtil.getResString(R.string.message_del), StringUtil.getResString(R.string.dialog_ensure),
                            StringUtil.getResString(R.string.dialog_cancel), new SelectedMessagesDeleteConfirmListener(this));
                } else {
                    ToastUtil.showShortToast("请至少选择一个删除对象");
                }
                break;
            case R.id.search_cancel:
                mSearchBox.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.search_box:
                // A tap on the overlay background closes search only while the query is empty.
                if (searchEdit.getText().toString().length() == 0) {
                    mSearchBox.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns true when it handled back by closing the search overlay, and false to let the caller
     * handle it. The null check covers a call made while views are unbound.
     */
    public boolean backPressed() {
        boolean flag = false;
        if (mSearchBox != null && mSearchBox.getVisibility() == View.VISIBLE) {
            mSearchBox.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            flag = true;
        }
        return flag;
    }

    /**
     * @param messageEntities list数据源
     * @param endPage         true：无更多数据需要加载其余为有更多数据可以加载
     */
    @Override
    public void setMessageData(List<MessageEntity> messageEntities, boolean endPage) {
        // Both the refresh and the load-more indicators stop whether or not data came back.
        mMessagePtr.refreshComplete();
        lvMess.loadComplete();
        if (messageEntities != null) {
            // Page 1 means a first load or a refresh, so the list is replaced instead of extended.
            if (page == 1) {
                messageList.clear();
            }
            messageList.addAll(messageEntities);
        } else {
            // A null list is treated as a failed load, and the content already shown is kept.
            lvMess.loadFail();
        }
        // Page moves on only when a page arrived and more remains. Example: page 1 arrives with
        // endPage false, so the next load-more asks for page 2; after a failed load it asks again.
        if (!endPage) {
            if (messageEntities != null) {
                page++;
            }
        } else {
            lvMess.loadEnd();
        }
        // The empty view shows only when nothing is loaded at all, which includes a failed first
        // load.
        if (messageList.size() > 0) {
            messageNoData.setVisibility(View.GONE);
        } else {
            messageNoData.setVisibility(View.VISIBLE);
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMessageDetailData(BaseMessage baseMessage) {
    }

    @Override
    public void setSearchMessageData(List<MessageEntity> messageEntities) {
        searchResultList.clear();
        if (messageEntities != null && messageEntities.size() > 0) {
            searchResultList.addAll(messageEntities);
        }
        // && binds tighter than ||, so the list shows when there are results or the query is not
        // blank. An empty result for a typed query shows an empty list, while a cleared query
        // hides the list.
        boolean showList = messageEntities != null && messageEntities.size() > 0 || !Util.isBlankString(searchEdit.getText().toString());
        if (showList) {
            mSearchList.setVisibility(View.VISIBLE);
        } else {
            mSearchList.setVisibility(View.INVISIBLE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(EventInfEntity event) {
        super.onEventMainThread(event);
        // Events are keyed by resource ids.
        switch (event.id) {
            case R.id.eventbus_give_up:
                if (messageList != null && messageAdapter != null) {
                    // Removes at most the first message whose cust_id equals event.obj as a
                    // string. The break also stops the index from shifting after a removal.
                    for (int i = 0; i < messageList.size(); i++) {
                        if (event.obj != null && messageList.get(i).cust_id.equals(event.obj.toString())) {
                            messageList.remove(i);
                            break;
                        }
                    }
                    messageAdapter.notifyDataSetChanged();
                }
                if (searchResultList != null && searchAdapter != null) {
                    for (int i = 0; i < searchResultList.size(); i++) {
                        if (event.obj != null && searchResultList.get(i).cust_id.equals(event.obj.toString())) {
                            searchResultList.remove(i);
                            break;
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.eventbus_update_message_list:
                if (presenter != null) {
                    // Going back to page 1 makes the reply replace the list rather than append to
                    // it.
                    page = 1;
                    presenter.getMessageData(page);
                    messageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.eventbus_remo_message_list:
                // Rebuilds the delete button label from the current selection size, showing the
                // plain label at zero.
                if (selectedIds.size() <= 0) {
                    mMessageDel.setText(R.string.sure_del);
                } else {
                    mMessageDel.setText(getString(R.string.sure_del_x, selectedIds.size()));
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DialogUtil.dismissDialog(mContext);
    }
}
