/*
 * Shows schedule entries through BaseQuickAdapter, which inflates item_schedu_list for each row
 * and calls convert with that row's holder and item. convert fills the name, id, age, income,
 * marriage and last-login text from formatted string resources. It also sets the sex icon, VIP
 * mark and avatar, and registers two child views for click routing.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.ConvertUtil;

public class ScheduAdapter extends BaseQuickAdapter<ScheduleEntiy.DatalistBean, BaseViewHolder> {

    private Context context;

    public ScheduAdapter(Context context) {
        super(R.layout.item_schedu_list);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheduleEntiy.DatalistBean item) {
        // addOnClickListener makes the library report taps on these two child views as item-child
        // clicks, delivered to whatever listener the owner sets on the adapter.
        holder.setText(R.id.item_schedu_name, AccountUtil.getShowName(item.true_name, item.nickname))
                .setText(R.id.item_schedu_uid, item.cust_id)
                .setText(R.id.tem_schedu_age, AppController.getInstance().getString(R.string.age_x, item.age))
                .setText(R.id.tem_schedu_income, AppController.getInstance().getString(R.string.incoming_x, ConvertUtil.getIncomeStrWithCode(item.income)))
                .setText(R.id.tem_schedu_marriage, AppController.getInstance().getString(R.string.marriage_x, ConvertUtil.getMarriageStrWithCode(item.marriage)))
                .setText(R.id.tem_schedu_time, AppController.getInstance().getString(R.string.last_login_time_x, CalendarUtil.timestampToString(item.cust_last_login * 1000L)))
                .addOnClickListener(R.id.item_customer_msg)
                .addOnClickListener(R.id.tem_schedu_more);
        // Only sex 1 gets icon_male; 0 and any other value get icon_female.
        if (item.sex == 1) {
            holder.setImageResource(R.id.item_schedu_sax, R.drawable.icon_male);
        } else {
            holder.setImageResource(R.id.item_schedu_sax, R.drawable.icon_female);
        }

        if (item.vip_status != 0) {
            holder.setVisible(R.id.tem_schedu_vip, true);
        } else {
            holder.setVisible(R.id.tem_schedu_vip, false);
        }
        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(item.photo, item.jyavatar), holder.getView(R.id.item_schedu_avatar));
    }
}
