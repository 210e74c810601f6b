/*
 * Debounced click binding for TimeFragment: a click calls the fragment's no-argument
 * onViewClicked, so which view was clicked is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;
import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment_ViewBinding;

public class TimeFragmentClickListener extends DebouncingOnClickListener {
  final TimeFragment_ViewBinding binding;
  final TimeFragment fragment;

  public TimeFragmentClickListener(
      TimeFragment_ViewBinding binding,
      TimeFragment fragment) {

    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
