package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity_ViewBinding;

/**
 * Bound to the phone view, one of five identical binding listeners; the clicked view is the only
 * thing telling onViewClicked which one fired.
 */
public class CustomerDetailPhoneClickListener extends DebouncingOnClickListener {
  final CustomerDetailActivity_ViewBinding binding;
  final CustomerDetailActivity activity;

  public CustomerDetailPhoneClickListener(
      CustomerDetailActivity_ViewBinding binding,
      CustomerDetailActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
