/*
 * Shows a two-level list through BaseMultiItemQuickAdapter. Level-0 rows carry a time and text
 * that can be shown expanded or collapsed. Level-1 rows show either visit fields or a second set
 * of sales, store, place, contract, question and remarks fields. The constructor maps each type
 * constant to its layout, and convert switches on the holder's view type to cast the item and fill
 * that layout. Each item's type must be one of the three constants, and its class must match the
 * cast for that type.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.SubtotalLevel0Entity;
import com.evsanix.crmcaller.data.entity.SubtotalLevel1Entity;

import java.util.List;

import unnamed.SubtotalExpandClickListener;

public class SubtotalListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * TAG is not declared in this class, so it is the field inherited from the library base class.
     */
    public static String getLogTag() {
        return TAG;
    }

    public SubtotalListAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each registration ties a value returned by an item's getItemType to the layout that
        // convert later fills for it.
        addItemType(TYPE_LEVEL_0, R.layout.item_subtotal_level_0);
        addItemType(TYPE_LEVEL_1_0, R.layout.item_subtotal_level_1_0);
        addItemType(TYPE_LEVEL_1_1, R.layout.item_subtotal_level_1_1);
    }

    /**
     * These are the types convert switches on. TYPE_LEVEL_1_0 and TYPE_LEVEL_1_1 both expect
     * SubtotalLevel1Entity and differ only in layout.
     */
    public static final int TYPE_LEVEL_0 = 0;

    public static final int TYPE_LEVEL_1_0 = 1;

    public static final int TYPE_LEVEL_1_1 = 2;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity item) {

        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // A level-0 type carried by any class other than SubtotalLevel0Entity throws
                // ClassCastException here.
                SubtotalLevel0Entity level0Entity = (SubtotalLevel0Entity) item;

                // The same content is written into two views; the expanded flag then decides which
                // of them is visible, so only one shows at a time.
                baseViewHolder.setText(R.id.item_subtotal_time, level0Entity.time)
                        .setText(R.id.item_subtotal_content,level0Entity.content)
                        .setText(R.id.item_subtotal_content1,level0Entity.content);
                //根据expand  标志 以及显示内容
                if (level0Entity.isExpanded()){
                    //已展开
                    baseViewHolder.setText(R.id.item_subtotal_expand_collapse,R.string.collapse)
                            .setVisible(R.id.item_subtotal_content1,true)
                            .setVisible(R.id.item_subtotal_content,false);

                    // The label colour is resolved from the row's own context. It is set in both
                    // branches because a recycled row keeps its last colour.
                    baseViewHolder.setTextColor(R.id.item_subtotal_expand_collapse, ContextCompat.getColor(baseViewHolder.getConvertView().getContext(), R.color.sign_logn) );
                }else {
                    //已收起
                    baseViewHolder.setText(R.id.item_subtotal_expand_collapse,R.string.expand)
                            .setVisible(R.id.item_subtotal_content1,false)
                            .setVisible(R.id.item_subtotal_content,true);
                    baseViewHolder.setTextColor(R.id.item_subtotal_expand_collapse, ContextCompat.getColor(baseViewHolder.getConvertView().getContext(), R.color.blue_text) );
                }

                // The listener is rebuilt on each bind with this adapter, the holder and the
                // current entity, so a recycled row never acts on an older item.
                baseViewHolder.itemView.setOnClickListener(new SubtotalExpandClickListener(this,baseViewHolder,level0Entity));
                break;
            case TYPE_LEVEL_1_0:
                SubtotalLevel1Entity level1Entity = (SubtotalLevel1Entity) item;

                baseViewHolder.setText(R.id.item_subtotal_visit_sales,level1Entity.visitSales)
                        .setText(R.id.item_subtotal_visit_store,level1Entity.visitStore)
                        .setText(R.id.item_subtotal_visit_time,level1Entity.visitTime)
                        .setText(R.id.item_subtotal_last_login,level1Entity.lastLoginTime)
                        .setText(R.id.item_subtotal_type_change,level1Entity.typeChange)
                        .setText(R.id.item_subtotal_next_time,level1Entity.nextTime)
                        .setText(R.id.item_subtotal_expect_time,level1Entity.expectTime)
                        .setText(R.id.item_subtotal_expect_place,level1Entity.expectPlace);

                // The expected-time box hides when the text is blank or equals the literal 无, and
                // shows otherwise. The place box below follows the same rule.
                if (Util.isBlankString(level1Entity.expectTime) || "无".equals(level1Entity.expectTime)){
                    baseViewHolder.setVisible(R.id.item_subtotal_expect_time_box,false);
                }else {
                    baseViewHolder.setVisible(R.id.item_subtotal_expect_time_box,true);
                }

                if (Util.isBlankString(level1Entity.expectPlace) || "无".equals(level1Entity.expectPlace)){
                    baseViewHolder.setVisible(R.id.item_subtotal_expect_place_box,false);
                }else {
                    baseViewHolder.setVisible(R.id.item_subtotal_expect_place_box,true);
                }

                break;
            case TYPE_LEVEL_1_1:
                SubtotalLevel1Entity meetLevel1Entity = (SubtotalLevel1Entity) item;

                // This layout reuses visitSales and visitStore under the sales-name and store ids,
                // and adds place, contract value, customer question and remarks.
                baseViewHolder.setText(R.id.item_subtotal_sales_name,meetLevel1Entity.visitSales)
                        .setText(R.id.item_subtotal_store,meetLevel1Entity.visitStore)
                        .setText(R.id.item_subtotal_interview_place,meetLevel1Entity.visitPlace)
                        .setText(R.id.item_subtotal_contract_value,meetLevel1Entity.contractValue)
                        .setText(R.id.item_subtotal_customer_question,meetLevel1Entity.customerQuestion)
                        .setText(R.id.item_subtotal_remarks,meetLevel1Entity.remarks);
                break;
            // Any other type is left unfilled.
            default:
                break;
        }
    }

}
