/*
 * A click listener that calls WebActivity.howBackCanDo only for the button_back view. Clicks from
 * any other view id fall into the empty default branch and are ignored.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.WebActivity;

public class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    public WebBackClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                activity.howBackCanDo();
                break;
            default:
        }
    }
}
