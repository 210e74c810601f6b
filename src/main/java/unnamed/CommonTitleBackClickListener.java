/*
 * Title-bar click handler: a tap on the view with id button_back runs the activity's back
 * handling, and any other id falls through and does nothing.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;

public class CommonTitleBackClickListener implements View.OnClickListener {
  final CommonTitleActivity activity;

  public CommonTitleBackClickListener(CommonTitleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button_back:
        activity.onBackPressed();
        break;
      default:
        break;
    }
  }
}
