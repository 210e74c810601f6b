/*
 * A WebView that adds a horizontal ProgressBar as its own child and drives that bar from a
 * WebChromeClient it installs itself.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.evsanix.crmcaller.R;

/**
 * WebView with a thin progress line along its top edge; the line shows while a page loads and
 * hides when loading reaches 100.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so the bar is placed at x 0 and y 0, at full width and
        // with its height taken from the dimen resource.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.web_progress_height), 0, 0));
        progressbar.setMax(100);
        progressbar.setVisibility(GONE);
        addView(progressbar);
        // If a caller later sets another WebChromeClient, it replaces this one and the bar stops
        // updating.
        setWebChromeClient(new ProgressChromeClient());
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100 to match the max set above. For example, 45 shows the
            // bar 45 percent full, and 100 hides it.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
