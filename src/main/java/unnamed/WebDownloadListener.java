package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.evsanix.crmcaller.ui.activity.WebActivity;

/**
 * A download link in the page is not fetched by the WebView; it is handed to the browser.
 */
public class WebDownloadListener implements DownloadListener {
    final WebActivity activity;

    public WebDownloadListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
