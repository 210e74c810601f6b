/*
 * Fills each contact picker row from a customer record with name, id, age, income, marriage, last
 * login, gender icon, VIP badge and avatar. AccountUtil picks the shown name and avatar, falling
 * back to the nickname and to jyavatar when the first value is blank, and VipNetManager loads the
 * avatar with the context given at construction.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.ConvertUtil;

/**
 * Contact picker rows, one per customer. A row tap goes to the base adapter's item click listener.
 */
public class MessConAdapter extends BaseQuickAdapter<CustomerEntity.DatalistBean, BaseViewHolder> {

    /**
     * Held for the adapter's lifetime and used only to load avatars in convert.
     */
    private Context context;

    public MessConAdapter(Context context) {
        super(R.layout.messagecontact_item);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerEntity.DatalistBean item) {
        // last_login is in seconds and is turned into milliseconds. Income and marriage codes are
        // turned into text.
        holder.setText(R.id.item_contact_name, AccountUtil.getShowName(item.true_name, item.nickname))
                .setText(R.id.item_contact_uid, item.cust_id)
                .setText(R.id.item_contact_age, "年龄：" + item.age)
                .setText(R.id.item_contact_incoming, "收入：" + ConvertUtil.getIncomeStrWithCode(item.income))
                .setText(R.id.item_contact_marriage, "婚姻状况：" + ConvertUtil.getMarriageStrWithCode(item.marriage))
                .setText(R.id.item_contact_last_login_time, "最后登录：" + CalendarUtil.timestampToString(item.last_login * 1000L));
        // Only sex 1 gets the male icon; any other value, 0 included, gets the female one.
        if (item.sex == 1) {
            holder.setImageResource(R.id.item_contact_gender, R.drawable.icon_male);
        } else {
            holder.setImageResource(R.id.item_contact_gender, R.drawable.icon_female);
        }

        // Both branches set visibility because row views are reused, so a skipped branch would
        // keep the previous customer's badge.
        if (item.vip_status != 0) {
            holder.setVisible(R.id.item_contact_vip, true);
        } else {
            holder.setVisible(R.id.item_contact_vip, false);
        }
        // With photo blank and jyavatar "a.png", "a.png" is loaded; with both null, "" is passed.
        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(item.photo, item.jyavatar), holder.getView(R.id.item_contact_avatar));
    }
}
