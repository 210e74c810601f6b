package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity_ViewBinding;

/**
 * Bound to the contact record view, one of five identical binding listeners; repeat clicks are
 * ignored and the view goes to onViewClicked.
 */
public class CustomerDetailRecordClickListener extends DebouncingOnClickListener {
  final CustomerDetailActivity_ViewBinding binding;
  final CustomerDetailActivity activity;

  public CustomerDetailRecordClickListener(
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
