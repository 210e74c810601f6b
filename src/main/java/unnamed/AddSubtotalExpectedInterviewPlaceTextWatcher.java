/*
 * Tells the add-subtotal fragment that the expected-interview-place text changed by calling its
 * argument-free onTextChange, so the fragment reads the field contents itself.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalExpectedInterviewPlaceTextWatcher implements TextWatcher {
  final AddSubtotalFragment_ViewBinding binding;
  final AddSubtotalFragment fragment;

  public AddSubtotalExpectedInterviewPlaceTextWatcher(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    fragment.onTextChange();
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}
