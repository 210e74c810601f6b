package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity_ViewBinding;

/**
 * First of five identical binding listeners; all reach onViewClicked, which tells them apart only
 * by the view.
 */
public class CustomerDetailFirstClickListener extends DebouncingOnClickListener {
  final CustomerDetailActivity_ViewBinding binding;
  final CustomerDetailActivity activity;

  public CustomerDetailFirstClickListener(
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
