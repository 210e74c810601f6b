/*
 * Passes taps on the give-up-reason control to the fragment's shared onViewClicked, which receives
 * the tapped view and decides the action from it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalGiveUpReasonClickListener extends DebouncingOnClickListener {
  final AddSubtotalFragment_ViewBinding binding;
  final AddSubtotalFragment fragment;

  public AddSubtotalGiveUpReasonClickListener(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onViewClicked(v);
  }
}
