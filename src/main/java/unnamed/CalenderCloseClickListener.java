/*
 * Passes a debounced close click, with its view, to CalenderDialog.onClick(View); the back and
 * unlimited listeners share that handler, so the view argument is the only difference between the
 * three.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.CalenderDialog;
import com.evsanix.crmcaller.ui.view.CalenderDialog_ViewBinding;

public class CalenderCloseClickListener extends DebouncingOnClickListener {
    final CalenderDialog_ViewBinding binding;
    final CalenderDialog dialog;

    public CalenderCloseClickListener(CalenderDialog_ViewBinding binding, CalenderDialog calenderDialog) {
        this.binding = binding;
        dialog = calenderDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
