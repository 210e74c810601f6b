/*
 * Text watcher for the new-message input. After every edit it switches the send button between an
 * enabled look and a disabled look, based on whether the input is empty.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;

public class NewMessageTextWatcher implements TextWatcher {
    final NewMassageActivity activity;

    public NewMessageTextWatcher(NewMassageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the activity's input field rather than the editable passed in. Empty text greys
        // the button with the divider colour and the messageok background and disables it.
        if (activity.messageEt.getText().toString().length() == 0) {
            activity.messageSend.setTextColor(ContextCompat.getColor(NewMassageActivity.getContext(activity), R.color.divider));
            activity.messageSend.setBackgroundResource(R.drawable.messageok);
            activity.messageSend.setEnabled(false);
        } else {
            // Any text, even a single space, takes this branch, because only the length is
            // checked.
            activity.messageSend.setTextColor(Color.WHITE);
            activity.messageSend.setBackgroundResource(R.drawable.messagesend);
            activity.messageSend.setEnabled(true);
        }
    }
}
