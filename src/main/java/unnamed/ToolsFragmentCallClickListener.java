/*
 * Forwards a debounced click to ToolsFragment.onClick. DebouncingOnClickListener ignores further
 * clicks until it re-enables itself, so a burst of rapid taps reaches the fragment once. The
 * clicked view is the only input passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment;
import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment_ViewBinding;

public class ToolsFragmentCallClickListener extends DebouncingOnClickListener {
  final ToolsFragment_ViewBinding binding;
  final ToolsFragment fragment;

  public ToolsFragmentCallClickListener(ToolsFragment_ViewBinding binding, ToolsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
