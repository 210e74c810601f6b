/*
 * RecyclerView adapter that shows one card per CustomerEntity.DatalistBean, with name, id, sex,
 * VIP mark, age, income, marriage, last login and avatar. onCreateViewHolder inflates a row, and
 * the holder binds its views and installs a click listener once. onBindViewHolder then refills the
 * same views for whatever position the holder is reused at. ConvertUtil turns income and marriage
 * codes into text.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageContactClickListener;

public class MessageContactAdapter extends RecyclerView.Adapter<MessageContactAdapter.ViewHolder> {

    private List<CustomerEntity.DatalistBean> customers = new ArrayList<>();

    private Context context;

    /**
     * A null list is replaced by an empty one. A non-null list is kept by reference, so changes
     * made to it appear once the caller notifies the adapter.
     */
    public MessageContactAdapter(List<CustomerEntity.DatalistBean> customers, Context context) {
        if (customers != null) {
            this.customers = customers;
        }
        this.context = context;
    }

    @Override
    public MessageContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.messagecontact_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageContactAdapter.ViewHolder holder, int position) {
        holder.itemContactName.setText(AccountUtil.getShowName(customers.get(position).true_name, customers.get(position).nickname));
        holder.itemContactUid.setText(customers.get(position).cust_id);
        // sex 0 gets icon_female; every other value gets icon_male.
        if (customers.get(position).sex == 0) {
            holder.itemContactGender.setImageResource(R.drawable.icon_female);
        } else {
            holder.itemContactGender.setImageResource(R.drawable.icon_male);
        }

        // INVISIBLE, unlike GONE, keeps the VIP mark's space, so the rest of the row sits in the
        // same place whether or not the customer is VIP.
        if (customers.get(position).vip_status != 0) {
            holder.itemContactVip.setVisibility(View.VISIBLE);
        } else {
            holder.itemContactVip.setVisibility(View.INVISIBLE);
        }

        holder.itemContactAge.setText("年龄：" + customers.get(position).age);
        holder.itemContactIncoming.setText("收入：" + ConvertUtil.getIncomeStrWithCode(customers.get(position).income));
        holder.itemContactMarriage.setText("婚姻状况：" + ConvertUtil.getMarriageStrWithCode(customers.get(position).marriage));

        // last_login is treated as seconds and scaled to milliseconds. The 1000L keeps the product
        // a long, so an int value of 3000000 gives 3000000000 ms rather than wrapping past the int
        // maximum of 2147483647.
        holder.itemContactLastLoginTime.setText("最后登录：" + CalendarUtil.timestampToString(customers.get(position).last_login * 1000L));

        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(customers.get(position).photo, customers.get(position).jyavatar), holder.itemContactAvatar);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_contact_avatar)
        ImageView itemContactAvatar;
        @BindView(R.id.item_contact_name)
        TextView itemContactName;
        @BindView(R.id.item_contact_uid)
        TextView itemContactUid;
        @BindView(R.id.item_contact_gender)
        ImageView itemContactGender;
        @BindView(R.id.item_contact_vip)
        ImageView itemContactVip;
        @BindView(R.id.item_contact_last_login_time)
        TextView itemContactLastLoginTime;
        @BindView(R.id.item_contact_marriage)
        TextView itemContactMarriage;
        @BindView(R.id.item_contact_incoming)
        TextView itemContactIncoming;
        @BindView(R.id.item_contact_age)
        TextView itemContactAge;

        /**
         * The click listener is set once per holder and is given the holder and the outer adapter
         * rather than a fixed item, so it does not need rebuilding on each bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new MessageContactClickListener(this, MessageContactAdapter.this));
        }
    }
}
