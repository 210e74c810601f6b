package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

/**
 * 点击跳转详情
 */
public class ScheduleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ScheduleManagementFragment fragment;

    public ScheduleItemClickListener(ScheduleManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the customer id goes to the detail screen, under the "cust_id" extra. The position
        // must still be valid in the adapter's data.
        ScheduleEntiy.DatalistBean bean = ScheduleManagementFragment.getAdapter(fragment).getData().get(position);
        Intent intent = new Intent(fragment.getContext(), CustomerDetailActivity.class);
        intent.putExtra("cust_id", bean.cust_id);
        fragment.startActivity(intent);
    }
}
