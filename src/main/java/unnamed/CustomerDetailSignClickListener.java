package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity_ViewBinding;

/**
 * Bound to the sign view, one of five identical binding listeners; same target method, so
 * behaviour depends on the view passed through.
 */
public class CustomerDetailSignClickListener extends DebouncingOnClickListener {
  final CustomerDetailActivity_ViewBinding binding;
  final CustomerDetailActivity activity;

  public CustomerDetailSignClickListener(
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
