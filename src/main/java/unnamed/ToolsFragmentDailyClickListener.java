/*
 * Passes clicks on to ToolsFragment.onClick with the clicked view as the only argument. Butter
 * Knife's debouncing base class drops taps that arrive before it re-enables, so double taps do not
 * repeat the action.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment;
import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment_ViewBinding;

public class ToolsFragmentDailyClickListener extends DebouncingOnClickListener {
  final ToolsFragment_ViewBinding binding;
  final ToolsFragment fragment;

  public ToolsFragmentDailyClickListener(ToolsFragment_ViewBinding binding, ToolsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
