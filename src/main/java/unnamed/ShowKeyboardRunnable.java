/*
 * A Runnable that asks the input method manager to show the soft keyboard for one EditText with
 * SHOW_FORCED. A null manager skips the call instead of throwing.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable{
    final InputMethodManager inputMethodManager;
    final EditText editText;

    public ShowKeyboardRunnable(InputMethodManager inputMethodManager, EditText editText) {
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
    }

    @Override
    public void run() {
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
