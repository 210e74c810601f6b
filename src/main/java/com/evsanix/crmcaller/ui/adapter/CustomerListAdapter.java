/*
 * Binds one customer from a list response to each row. AccountUtil picks the shown name and avatar
 * from the real and nick values, and ConvertUtil turns the coded income and marriage fields into
 * text. The last login is multiplied from seconds to milliseconds before it is formatted. The
 * row's msg and more views are registered as child-click ids, so taps on them reach the base
 * adapter's child click listener, while a tap elsewhere on the row stays an item click.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.ConvertUtil;

/**
 * One customer row per item. The call and more buttons are reported as child clicks.
 */
public class CustomerListAdapter extends BaseQuickAdapter<CustomerEntity.DatalistBean, BaseViewHolder> {

    /**
     * Kept for the avatar loader, which takes a context on every bind.
     */
    private Context context;

    public CustomerListAdapter(Context context) {
        super(R.layout.item_customer_list);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerEntity.DatalistBean item) {
        // last_login is in seconds. Income and marriage arrive as codes and are shown as text.
        holder.setText(R.id.item_customer_name, AccountUtil.getShowName(item.true_name, item.nickname))
                .setText(R.id.item_customer_uid, item.cust_id)
                .setText(R.id.item_customer_age, AppController.getInstance().getString(R.string.age_x, item.age))
                .setText(R.id.item_customer_income, AppController.getInstance().getString(R.string.incoming_x, ConvertUtil.getIncomeStrWithCode(item.income)))
                .setText(R.id.item_customer_marriage, AppController.getInstance().getString(R.string.marriage_x, ConvertUtil.getMarriageStrWithCode(item.marriage)))
                .setText(R.id.item_customer_last_login, AppController.getInstance().getString(R.string.last_login_time_x, CalendarUtil.timestampToString(item.last_login * 1000L)))
                .addOnClickListener(R.id.item_customer_msg)
                .addOnClickListener(R.id.item_customer_more);
        // 1 is male.
        if (item.sex == 1) {
            holder.setImageResource(R.id.item_customer_gender, R.drawable.icon_male);
        } else {
            // Every sex value other than 1, including 0, shows the female icon.
            holder.setImageResource(R.id.item_customer_gender, R.drawable.icon_female);
        }
        // Any nonzero vip_status shows the badge; only 0 hides it.
        holder.setVisible(R.id.item_customer_vip, item.vip_status != 0);
        // Runs on every bind with the photo or jyavatar value that AccountUtil picks and this
        // row's own avatar view.
        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(item.photo, item.jyavatar), holder.getView(R.id.item_customer_avatar));
    }
}
