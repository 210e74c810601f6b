/*
 * Backs a ListView of MessageEntity items, drawing each with one of two row layouts chosen by its
 * type. getItemViewType and getViewTypeCount declare two row kinds, so a recycled row handed to
 * getView comes from the same layout as the item it will show. Each row's time label appears on
 * the first row, or when five minutes or more have passed since the row above.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
    private List<MessageEntity> entities = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * The list is stored without a null check, so it must be non-null, because getCount reads its
     * size.
     */
    public MessageDetailAdapter(Context context, List<MessageEntity> entities) {
        this.entities = entities;
        inflater = LayoutInflater.from(context);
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
        return i;
    }

    public interface IMsgViewType {

        int IMVT_COM_MSG = 0;

        int IMVT_TO_MSG = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact type "2" maps to IMVT_COM_MSG; any other value, including null, maps to
        // IMVT_TO_MSG. getView picks its layout with the same test, so the two must stay in step.
        return "2".equals(entities.get(position).type) ? IMsgViewType.IMVT_COM_MSG : IMsgViewType.IMVT_TO_MSG;

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MessageEntity entity = entities.get(i);
        ViewHolder holder = new ViewHolder();


        if (view == null) {
            view = "2".equals(entity.type) ? inflater.inflate(R.layout.youmessageadapter, null) : inflater.inflate(R.layout.memessageadapter, null);
            holder.sendTime = view.findViewById(R.id.tv_sendtime);
            holder.message = view.findViewById(R.id.tvmessage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String time = CalendarUtil.formatConnnectionDate2(entity.ctime * 1000L);

        //设定 5 min 中，显示一次时间轴
        holder.sendTime.setText(time);
        if (i <= 0) {
            holder.sendTime.setVisibility(View.VISIBLE);
        } else {
            int pos = i - 1;
            if (pos < 0) {
                pos = 0;
            }
            MessageEntity lastEntity = entities.get(pos);
            long lastTime = lastEntity.ctime * 1000L;
            long newTime = entity.ctime * 1000L;
            // ctime is scaled from seconds to milliseconds. With ctime 1000 after 900, the gap is
            // 100000 ms, under 300000, so the time is hidden. A gap of exactly 300 seconds shows
            // it.
            if (newTime - lastTime < 300000L) {
                holder.sendTime.setVisibility(View.GONE);
            } else {
                holder.sendTime.setVisibility(View.VISIBLE);
            }
        }
        holder.message.setText(entity.content);
        return view;
    }

    public static class ViewHolder {
        TextView sendTime;
        TextView message;
    }
}
