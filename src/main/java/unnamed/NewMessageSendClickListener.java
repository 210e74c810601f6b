/*
 * Debounced click binding for NewMassageActivity: the clicked view is forwarded to the activity's
 * onClick, and DebouncingOnClickListener drops clicks that arrive before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity_ViewBinding;

public class NewMessageSendClickListener extends DebouncingOnClickListener {
  final NewMassageActivity_ViewBinding binding;
  final NewMassageActivity activity;

  public NewMessageSendClickListener(
      NewMassageActivity_ViewBinding binding,
      NewMassageActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
