/*
 * Forwards focus changes on the expected-interview-place field to the add-subtotal fragment's
 * shared onFocusChange, passing the field's view and whether it now holds focus.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalExpectedInterviewPlaceFocusListener implements View.OnFocusChangeListener {
  final AddSubtotalFragment_ViewBinding binding;
  final AddSubtotalFragment fragment;

  public AddSubtotalExpectedInterviewPlaceFocusListener(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusChange(view, hasFocus);
  }
}
