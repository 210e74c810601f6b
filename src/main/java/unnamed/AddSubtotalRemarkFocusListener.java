/*
 * Relays focus changes on the bound view to the fragment's shared onFocusChange method.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalRemarkFocusListener implements View.OnFocusChangeListener {
    final AddSubtotalFragment_ViewBinding binding;
    final AddSubtotalFragment fragment;

    public AddSubtotalRemarkFocusListener(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The view and flag pass through unchanged, so the fragment sees both focus gains and losses
     * for this field.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.onFocusChange(view, hasFocus);
    }
}
