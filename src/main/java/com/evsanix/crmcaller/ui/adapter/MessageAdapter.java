/*
 * Backs a ListView of message conversations. Each row shows the contact's name, time, last
 * content, unread badge, avatar, sex and VIP marks, plus a selection mark used in delete mode.
 * getView reuses rows through a tagged ViewHolder whose annotated fields ButterKnife fills.
 * Selection is tracked as a list of customer ids, not positions, so a row's mark follows its
 * entity. Calling setShowDelBox redraws the rows so the marks appear or vanish.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageItemClickListener;
import unnamed.MessageItemLongClickListener;

public class MessageAdapter extends BaseAdapter {

    private boolean showDelBox;

    private Context context;
    private List<MessageEntity> entities = new ArrayList<>();
    private ImplMessagePresenter presenter;

    /**
     * Holds the customer ids whose rows show the selected image. A list passed by the caller is
     * kept by reference, so the caller and this adapter share the same selections.
     */
    private List<String> selectedCustIds = new ArrayList<>();

    // Accessors used by the item click listeners
    public static boolean isShowDelBox(MessageAdapter adapter) {
        return adapter.showDelBox;
    }

    public static List<String> getSelectedCustIds(MessageAdapter adapter) {
        return adapter.selectedCustIds;
    }

    public static Context getContext(MessageAdapter adapter) {
        return adapter.context;
    }

    public static ImplMessagePresenter getPresenter(MessageAdapter adapter) {
        return adapter.presenter;
    }

    /**
     * A null list falls back to the empty default, so getCount returns 0 instead of failing.
     */
    public MessageAdapter(List<MessageEntity> entities, Context context, List<String> selectedCustIds) {
        if (entities != null) {
            this.entities = entities;
        }
        this.context = context;
        if (selectedCustIds != null) {
            this.selectedCustIds = selectedCustIds;
        }
        presenter = new ImplMessagePresenter(context, null);
    }

    /**
     * Redraws the visible rows, because delete-mode visibility is applied only inside getView.
     */
    public void setShowDelBox(boolean showDelBox) {
        this.showDelBox = showDelBox;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so it changes whenever items are inserted or removed above
        // it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when the list offers none to recycle. The holder is stored as the
        // tag so later calls reuse its looked-up views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MessageEntity entity = entities.get(i);
        holder.messageName.setText(AccountUtil.getShowName(entity.name, entity.nickname));
        String time = CalendarUtil.getDateFormatTime(entity.ctime + "");
        holder.messageTime.setText(time);
        holder.message.setText(entities.get(i).content);
        // uncount is parsed with Util.getInteger only for this test. A count of zero or less hides
        // the badge; otherwise the raw uncount value becomes its text.
        if (Util.getInteger(entity.uncount) <= 0) {
            holder.messageHint.setVisibility(View.GONE);
        } else {
            holder.messageHint.setText(entity.uncount);
            holder.messageHint.setVisibility(View.VISIBLE);
        }

        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(entity.photo, entity.jyavatar), holder.ivHead);
        // Only an exact match with the literal 男 gets icon_male; any other value, including null,
        // gets icon_female.
        if ("男".equals(entity.sex)) {
            holder.itemSex.setImageResource(R.drawable.icon_male);
        } else {
            holder.itemSex.setImageResource(R.drawable.icon_female);
        }
        // Any nonzero vip_status shows the VIP mark; GONE removes it from the layout entirely.
        if (entity.vip_status != 0) {
            holder.itemVip.setVisibility(View.VISIBLE);
        } else {
            holder.itemVip.setVisibility(View.GONE);
        }
        holder.itemUid.setText(entity.cust_id);
        // Both branches set a value because a recycled row still carries the previous entity's
        // state. The image is chosen by customer id, so it stays correct when rows move.
        if (showDelBox) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        if (selectedCustIds.contains(entity.getCust_id())) {
            holder.iv.setImageResource(R.drawable.messagered);
        } else {
            holder.iv.setImageResource(R.drawable.messagewh);
        }
        // Listeners are rebuilt on every bind so that a recycled row never acts on the entity it
        // showed before.
        holder.rootView.setOnClickListener(new MessageItemClickListener(this, entity));
        holder.rootView.setOnLongClickListener(new MessageItemLongClickListener(this, entity));
        return view;
    }

    /**
     * rootView is kept by hand for the listeners, while ButterKnife.bind fills the annotated
     * fields through the matching binding class.
     */
    class ViewHolder {
        View rootView;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.message_name)
        TextView messageName;
        @BindView(R.id.message_time)
        TextView messageTime;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.message_hint)
        TextView messageHint;
        @BindView(R.id.iv_head)
        ImageView ivHead;

        @BindView(R.id.item_sex)
        ImageView itemSex;
        @BindView(R.id.item_vip)
        ImageView itemVip;
        @BindView(R.id.item_uid)
        TextView itemUid;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
