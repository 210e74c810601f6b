package com.evsanix.crmcaller.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;

/**
 * One row per call or message with the customer: its date with the weekday, its time, and for a
 * call its duration.
 */
public class ContactRecordAdapter extends BaseQuickAdapter<ContactRecordEntity, BaseViewHolder> {

    public ContactRecordAdapter() {
        super(R.layout.item_contact_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactRecordEntity item) {
        // create_time is in seconds.
        holder.setText(R.id.item_contact_record_date, CalendarUtil.formatContactRecordDate(item.create_time * 1000L))
                .setText(R.id.item_contact_record_time, CalendarUtil.formatContactRecordTime(item.create_time * 1000L));
        // Type 1 is a message, which has no duration.
        if (item.type == 1) {
            holder.setText(R.id.item_contact_record_content, R.string.contact_record_sms);
        } else {
            holder.setText(R.id.item_contact_record_content, AppController.getInstance().getString(R.string.contact_record_call_x, CalendarUtil.getDurationString(item.duration)));
        }
    }
}
