package unnamed;

import android.content.Intent;
import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;

public class SettingsClickListener implements View.OnClickListener {
    final ProcessManagementFragment fragment;

    public SettingsClickListener(ProcessManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the system Settings screen. Nothing from the fragment is passed along.
        fragment.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
    }
}
