/*
 * Forwards clicks on the bound view to the fragment's shared onClick, passing the clicked view
 * along.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;
import com.evsanix.crmcaller.ui.fragment.message.MessageFragment_ViewBinding;

public class MessageFragmentBackClickListener extends DebouncingOnClickListener {
    final MessageFragment_ViewBinding binding;
    final MessageFragment fragment;

    public MessageFragmentBackClickListener(MessageFragment_ViewBinding binding, MessageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Butterknife's base onClick invokes this only for clicks it has not filtered as rapid
     * repeats.
     */
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
