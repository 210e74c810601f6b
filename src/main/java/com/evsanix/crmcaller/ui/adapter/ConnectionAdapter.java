/*
 * Shows recent-contact rows in a BaseAdapter. getView reuses row views through a ViewHolder kept
 * in the view's tag, fills name, id, time, gender, VIP badge and avatar from a ContactEntity, and
 * attaches call and more listeners. Those listeners come from another package and reach this
 * adapter's context, presenter and fragment manager through the static accessors. One call
 * presenter is built per adapter.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;
import com.evsanix.crmcaller.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactCallClickListener;
import unnamed.ContactMoreClickListener;

/**
 * List adapter for recent contacts. Each row has a call button and a more button.
 */
public class ConnectionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, so a null argument still gives a working adapter with zero rows.
     */
    private List<ContactEntity> entities = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Reachable from outside only through getPresenter.
     */
    private ImplCallPresenter presenter;

    // Accessors used by the row click listeners
    public static Context getContext(ConnectionAdapter adapter) {
        return adapter.context;
    }

    public static ImplCallPresenter getPresenter(ConnectionAdapter adapter) {
        return adapter.presenter;
    }

    public static FragmentManager getFragmentManager(ConnectionAdapter adapter) {
        return adapter.fragmentManager;
    }

    /**
     * The list is kept by reference, so the caller's changes show after notifyDataSetChanged. The
     * fragment manager hosts the more dialog.
     */
    public ConnectionAdapter(List<ContactEntity> entities, Context context, FragmentManager fragmentManager) {
        if (entities != null) {
            this.entities = entities;
        }
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Created once here rather than once per row.
        presenter = new ImplCallPresenter(context);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the ContactEntity itself; callers cast it.
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; the item click listeners check it against their list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing can be recycled. The parent is passed only for layout params,
        // and attach is false because the list adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_connection, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view still carries its holder in the tag, so the id lookups are not
            // repeated.
            holder = (ViewHolder) view.getTag();
        }
        // The position must lie within entities, and getCount keeps it in range.
        ContactEntity entity = entities.get(i);
        holder.connectionName.setText(AccountUtil.getShowName(entity.name, entity.nickname));
        holder.connectionUid.setText(entity.cust_id);
        // ctime is in seconds.
        holder.connectionTime.setText(CalendarUtil.formatConnnectionDate2(entity.ctime * 1000L));
        // 1 is male.
        if (entity.sex == 1) {
            holder.connectionGender.setImageResource(R.drawable.icon_male);
        } else {
            // Any value other than 1, including 0, shows the female icon.
            holder.connectionGender.setImageResource(R.drawable.icon_female);
        }
        // Both branches set visibility because a recycled row keeps the last one. Any nonzero
        // status shows the badge.
        if (entity.vip_status != 0) {
            holder.connectionVip.setVisibility(View.VISIBLE);
        } else {
            holder.connectionVip.setVisibility(View.GONE);
        }
        // The avatar address comes from AccountUtil, which chooses between the two photo fields,
        // and VipNetManager loads it into this row's image view.
        VipNetManager.getInstance().loadAvatar(context, AccountUtil.getShowAvatar(entity.photo, entity.jyavatar), holder.connectionAvatar);
        // New listeners on every bind, so they hold this row's entity, not a recycled one.
        holder.connectionCall.setOnClickListener(new ContactCallClickListener(this, entity));
        holder.connectionMore.setOnClickListener(new ContactMoreClickListener(this, entity));
        return view;
    }

    /**
     * A non-static inner class, so each holder also references its adapter. Its fields are not
     * private so that the generated binding can assign them.
     */
    class ViewHolder {
        @BindView(R.id.item_connection_avatar)
        ImageView connectionAvatar;
        @BindView(R.id.item_connection_name)
        TextView connectionName;
        @BindView(R.id.item_connection_gender)
        ImageView connectionGender;
        @BindView(R.id.item_connection_vip)
        ImageView connectionVip;
        @BindView(R.id.item_connection_uid)
        TextView connectionUid;
        @BindView(R.id.item_connection_time)
        TextView connectionTime;
        @BindView(R.id.item_connection_call)
        TextView connectionCall;
        @BindView(R.id.item_connection_more)
        TextView connectionMore;

        /**
         * Runs the generated binding, which fills the fields from rootView and throws if any id is
         * missing.
         */
        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
