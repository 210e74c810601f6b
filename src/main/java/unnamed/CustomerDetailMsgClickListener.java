package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity_ViewBinding;

/**
 * Bound to the message view, one of five identical binding listeners; all reach onViewClicked,
 * which tells them apart only by the view.
 */
public class CustomerDetailMsgClickListener extends DebouncingOnClickListener {
  final CustomerDetailActivity_ViewBinding binding;
  final CustomerDetailActivity activity;

  public CustomerDetailMsgClickListener(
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
