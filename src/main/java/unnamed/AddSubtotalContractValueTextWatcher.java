/*
 * Calls the fragment's onTextChange whenever the watched text changes; the edited text, position
 * and counts are all ignored.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalContractValueTextWatcher implements TextWatcher {
    final AddSubtotalFragment_ViewBinding binding;
    final AddSubtotalFragment fragment;

    public AddSubtotalContractValueTextWatcher(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Empty on purpose: the interface demands this callback, but the work happens in
     * onTextChanged.
     */
    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Invoked for each change, so the fragment is notified once per edit, including an edit that
     * clears the field.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.onTextChange();
    }
}
