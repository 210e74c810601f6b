/*
 * Feeds a RecyclerView two kinds of rows from one list: month headers and day cells, each getting
 * its layout from the item's type. The selected flag lives in the data, and selectDay moves it and
 * refreshes only the two rows involved.
 */
package com.evsanix.crmcaller.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CalenderEntity;

import java.util.List;

/**
 * 日历列表：月份标题（占一行）和日期格，日期格的点击作为子view点击报给监听器
 */
public class CalenderAdapter extends BaseMultiItemQuickAdapter<CalenderEntity, BaseViewHolder> {

    public CalenderAdapter(List<CalenderEntity> data) {
        super(data);
        // Each CalenderEntity must report one of these two types, or the base adapter has no
        // layout for it.
        addItemType(CalenderEntity.MONTH_TYPE, R.layout.item_calender_month);
        addItemType(CalenderEntity.DAY_TYPE, R.layout.item_calender_day);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderEntity item) {
        switch (helper.getItemViewType()) {
            case CalenderEntity.MONTH_TYPE:
                helper.setText(R.id.item_calender_month, item.year + "年" + item.month + "月");
                break;
            case CalenderEntity.DAY_TYPE:
                // 月初的空格day为-1，不显示文字
                helper.setText(R.id.item_calender_day, item.day > 0 ? String.valueOf(item.day) : "");
                // Set on every bind because recycled cells keep their last state.
                helper.getView(R.id.item_calender_day).setSelected(item.isSelect);
                // Clicks on the day cell go to the adapter's item-child click listener rather than
                // to an item click listener.
                helper.addOnClickListener(R.id.item_calender_day);
                break;
            default:
                break;
        }
    }

    /**
     * 选中position的日期，取消oldPosition的选中
     */
    public void selectDay(int position, int oldPosition) {
        // The old day is cleared before the new one is set, so passing the same position for both
        // leaves that day selected.
        getData().get(oldPosition).isSelect = false;
        getData().get(position).isSelect = true;
        // Data indexes are shifted by the header count to get adapter positions; with one header,
        // data index 5 is row 6.
        notifyItemChanged(oldPosition + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
