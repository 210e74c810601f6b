/*
 * Handles a tap on a calendar day cell: it reads the tapped entity from the fragment's adapter
 * data, refuses days before today when the fragment forbids earlier dates, and otherwise moves the
 * single selection to that cell and reports the entity through the fragment's callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.utils.ToastUtil;

public class CalenderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final CalenderFragment fragment;

  public CalenderItemChildClickListener(CalenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    CalenderEntity calenderEntity = fragment.adapter.getData().get(position);
    // 只处理日期大于0的条目
    if (calenderEntity.day > 0) {

      // The date fields are joined with hyphens and no zero padding before the string is parsed.
      long selectTimeLong = CalendarUtil.strToTimestamp(
          calenderEntity.year + "-" + calenderEntity.month + "-" + calenderEntity.day);

      // getToday() is multiplied by 1000 before the comparison; a rejected tap leaves the
      // selection unchanged and fires no callback.
      if (CalenderFragment.isCanNotLess(fragment)
          && selectTimeLong < CalendarUtil.getToday() * 1000L) {
        ToastUtil.showShortToast("下次联系时间不能早于当前时间");
        return;
      }

      // 单选，判断是否是之前选中的item
      if (position != CalenderFragment.getSelectedPosition(fragment)) {
        fragment.adapter.selectDay(position, CalenderFragment.getSelectedIndex(fragment));

        // 设置选中位置
        CalenderFragment.setSelectedIndex(fragment, position);

        // 回调
        if (CalenderFragment.getCallBack(fragment) != null) {
          CalenderFragment.getCallBack(fragment).onDateSelect(calenderEntity);
        }
      }
    }
  }
}
