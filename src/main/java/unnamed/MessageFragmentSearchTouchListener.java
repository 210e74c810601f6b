/*
 * Delegates touch events on the bound view to the fragment's searchListOnTouch; the view and
 * motion event are not passed on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;
import com.evsanix.crmcaller.ui.fragment.message.MessageFragment_ViewBinding;

public class MessageFragmentSearchTouchListener implements View.OnTouchListener {
    final MessageFragment_ViewBinding binding;
    final MessageFragment fragment;

    public MessageFragmentSearchTouchListener(MessageFragment_ViewBinding binding, MessageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Returning true marks the touch as consumed, so the view's own onTouchEvent does not run for
     * it.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.searchListOnTouch();
    }
}
