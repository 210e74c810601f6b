/*
 * Hands the clicked view to ToolsFragment.onClick through Butter Knife's
 * DebouncingOnClickListener, which drops repeat taps until it re-enables. The fragment receives
 * the same call from its sibling listeners and can tell them apart only by the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment;
import com.evsanix.crmcaller.ui.fragment.tools.ToolsFragment_ViewBinding;

public class ToolsFragmentClueClickListener extends DebouncingOnClickListener {
  final ToolsFragment_ViewBinding binding;
  final ToolsFragment fragment;

  public ToolsFragmentClueClickListener(ToolsFragment_ViewBinding binding, ToolsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
