/*
 * Fetches subtotal records for a customer and turns the response's JSON array into a two-level
 * list for an expandable adapter. getSubtotalData picks the request by type and passes the same
 * type to a SubtotalSubscriber. That subscriber calls back through the static handleAddSubtotal or
 * handleMeetSubtotal, which run the private parsers and push the items to the view. The view and
 * context are shared with the subscriber through static accessors, and detach nulls both.
 */
package com.evsanix.crmcaller.ui.presenter;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.SubtotalLevel0Entity;
import com.evsanix.crmcaller.data.entity.SubtotalLevel1Entity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.adapter.SubtotalListAdapter;
import com.evsanix.crmcaller.ui.contract.SubtotalContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SubtotalSubscriber;

/**
 * <pre>
 *     type
 *              1:普通小计
 *              其他:邀约小计
 * </pre>
 */

public class SubtotalPresenter implements SubtotalContract.Presenter {

    private SubtotalContract.View view;
    private Context context;

    // Accessors used by the subscriber
    public static SubtotalContract.View getView(SubtotalPresenter presenter) {
        return presenter.view;
    }

    /**
     * Static bridge into parseAddSubtotal. A JSONException from an array element that is not an
     * object propagates to the caller.
     */
    public static void handleAddSubtotal(SubtotalPresenter presenter, JSONArray jsonArray) throws JSONException {
        presenter.parseAddSubtotal(jsonArray);
    }

    public static Context getContext(SubtotalPresenter presenter) {
        return presenter.context;
    }

    public static void handleMeetSubtotal(SubtotalPresenter presenter, JSONArray jsonArray) throws JSONException {
        presenter.parseMeetSubtotal(jsonArray);
    }

    public SubtotalPresenter(SubtotalContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        // Unlike the other presenters, this one also clears the context, so getContext returns
        // null after detach.
        this.context = null;
        view = null;
    }

    @Override
    public void getSubtotalData(int type, String customerId) {
        SubtotalSubscriber subscriber = new SubtotalSubscriber(this, type);
        // Only type 1 uses getSubtotal. Every other value, including 0 or a negative, goes to
        // getMeetSubtotal.
        if (type == 1) {
            RequestService.getSubtotal(context, subscriber, customerId);
        } else {
            RequestService.getMeetSubtotal(context, subscriber, customerId);
        }
    }

    /**
     * Each array element yields one level-0 header with exactly one level-1 child, so the list has
     * as many headers as the array has elements. An empty array still delivers an empty list to
     * the view.
     */
    private void parseMeetSubtotal(JSONArray jsonArray) throws JSONException {
        List<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SubtotalLevel0Entity level0Entity = new SubtotalLevel0Entity();
            JSONObject object = jsonArray.getJSONObject(i);
            // optLong gives 0 for a missing or non-numeric key. The values are seconds and are
            // scaled to milliseconds before formatting, e.g. 1500000000 becomes 1500000000000.
            long visitTimeStamp1 = object.optLong("visit_time1");
            long visitTimeStamp2 = object.optLong("visit_time2");
            level0Entity.time =  context.getString(R.string.time_to_time,
                    CalendarUtil.timestampToString2(visitTimeStamp1 * 1000),
                    CalendarUtil.timestampToString2(visitTimeStamp2 * 1000));
            level0Entity.content = context.getString(R.string.choose_mate_request,object.optString("require_content", ""));
            SubtotalLevel1Entity level1Entity = new SubtotalLevel1Entity();
            level1Entity.visitSales= object.optString("emp_rname", "");
            level1Entity.visitStore = object.optString("shop_name", "");
            level1Entity.visitPlace = object.optString("address", "");
            // The amount label is formatted through the application instance rather than the
            // stored context.
            level1Entity.contractValue = AppController.getInstance().getString(R.string.dollar_, object.optString("money", ""));
            String question = object.optString("question_content", "");
            String remarks = object.optString("content", "");
            // Blank question or remarks text is replaced by the no string, so the row never shows
            // empty.
            level1Entity.customerQuestion = Util.isBlankString(question) ? context.getString(R.string.no) : question;
            level1Entity.remarks=Util.isBlankString(remarks)?context.getString(R.string.no):remarks;
            level1Entity.type = SubtotalListAdapter.TYPE_LEVEL_1_1;
            level0Entity.addSubItem(level1Entity);
            items.add(level0Entity);
        }
        // The view is null after detach, so items parsed then are dropped instead of delivered.
        if (view != null) {
            view.loadDataSucceed(items);
        }
    }

    private void parseAddSubtotal(JSONArray jsonArray) throws JSONException {
        List<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SubtotalLevel0Entity level0Entity = new SubtotalLevel0Entity();
            JSONObject object = jsonArray.getJSONObject(i);
            // The visit time is formatted whatever its value, while the optional times below show
            // the no string when they are 0 or missing.
            long timeStamp = object.optLong("cv_visittime");
            level0Entity.time = context.getString(R.string.add_time_,CalendarUtil.timestampToString(timeStamp * 1000));
            level0Entity.content = context.getString(R.string.subtotal_detail_,object.optString("cv_content"));
            SubtotalLevel1Entity level1Entity = new SubtotalLevel1Entity();
            // Rows built here are tagged TYPE_LEVEL_1_0 and the meeting parser uses
            // TYPE_LEVEL_1_1, so the adapter can tell the two kinds of child apart.
            level1Entity.type = SubtotalListAdapter.TYPE_LEVEL_1_0;
            level1Entity.typeChange = object.optString("cv_cust_type");
            long nextTimeStamp = object.optLong("cv_next_visittime", 0);
            // A next-visit time counts only when it is positive. For example, 0 or a missing key
            // shows the no string instead of a formatted time.
            level1Entity.nextTime = nextTimeStamp > 0 ? CalendarUtil.timestampToString(nextTimeStamp * 1000)
                    :context.getString(R.string.no);
            level1Entity.visitSales = object.optString("emp_rname");
            level1Entity.visitStore = object.optString("shop_name");
            long loginTimeStamp = object.optLong("last_login");
            level1Entity.lastLoginTime = loginTimeStamp > 0 ? CalendarUtil.timestampToString(loginTimeStamp * 1000)
                    : context.getString(R.string.no);
            level1Entity.expectPlace = object.optString("invite_address");
            // The raw address is read first and then overwritten with the no string when it is
            // blank.
            level1Entity.expectPlace = Util.isBlankString(level1Entity.expectPlace) ?
                    context.getString(R.string.no) : level1Entity.expectPlace;
            long expectTimeStamp = object.optLong("invite_time");
            level1Entity.expectTime = expectTimeStamp > 0 ? CalendarUtil.timestampToString(expectTimeStamp * 1000)
                    : context.getString(R.string.no);
            level1Entity.visitTime = CalendarUtil.timestampToString(timeStamp * 1000);
            level0Entity.addSubItem(level1Entity);
            items.add(level0Entity);
        }
        if (view != null) {
            view.loadDataSucceed(items);
        }
    }
}
