/*
 * Hands long presses on the bound view to the fragment's apiChange and returns its result.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.my.MyFragment;
import com.evsanix.crmcaller.ui.fragment.my.MyFragment_ViewBinding;

public class MyFragmentApiChangeLongClickListener implements View.OnLongClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    public MyFragmentApiChangeLongClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * True consumes the long press; false lets a normal click still fire on release.
     */
    public boolean onLongClick(View view) {
        return fragment.apiChange();
    }
}
