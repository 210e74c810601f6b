// Stand-in for the uuzuche zxing scanner library, written from the app's callers
// (LoginScanActivity, QrAnalyzeCallback): a support Fragment whose view is the layout given by
// CodeUtils.setFragmentArgs (an empty FrameLayout without one). The camera is a device and is not
// opened: pictures are handed in as camera frames through
//     public void onCameraFrame(Bitmap frame)
// Each frame taken while the fragment is resumed (the preview runs only then; other frames are
// dropped) is decoded with zxing core; the AnalyzeCallback then gets onAnalyzeSuccess(frame, text)
// or, when no code is found, onAnalyzeFailed(), on the main thread (directly when onCameraFrame
// is called there). Restarting the scan means building a new fragment, as the app does.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private volatile CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        return layoutId != 0 ? inflater.inflate(layoutId, container, false)
                : new FrameLayout(inflater.getContext());
    }

    /** One picture from the camera; decoded and reported to the AnalyzeCallback. */
    public void onCameraFrame(final Bitmap frame) {
        final CodeUtils.AnalyzeCallback callback = analyzeCallback;
        if (callback == null || !isResumed()) {
            return;
        }
        final String text = CodeUtils.decode(frame);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    callback.onAnalyzeSuccess(frame, text);
                } else {
                    callback.onAnalyzeFailed();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            report.run();
        } else {
            new Handler(Looper.getMainLooper()).post(report);
        }
    }
}
