// Stand-in for the uuzuche zxing scanner library, written from the app's callers
// (LoginScanActivity, QrAnalyzeCallback): fragment arguments, the result callback, and the
// zxing-core decoding that CaptureFragment applies to each camera frame.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {

    /** Argument key of the layout CaptureFragment inflates as its view. */
    public static final String LAYOUT_ID = "layout_id";

    /** Told the outcome of each frame a CaptureFragment analyses, on the main thread. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    private CodeUtils() {
    }

    /** Makes the fragment inflate layoutId; call before the fragment is added. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null) {
            return;
        }
        if (captureFragment.getArguments() == null) {
            captureFragment.setArguments(new Bundle());
        }
        captureFragment.getArguments().putInt(LAYOUT_ID, layoutId);
    }

    /** The text of the QR code or barcode in the picture, or null when none is found. */
    static String decode(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = decode(pixels, width, height, hints);
        if (text == null) {
            // zxing core 3.3.0 misses the finder patterns of some sharp, straight codes (a picture
            // of the code itself rather than a camera's view of it); such a picture is read whole.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            text = decode(pixels, width, height, hints);
        }
        return text;
    }

    private static String decode(int[] pixels, int width, int height, Map<DecodeHintType, Object> hints) {
        try {
            BinaryBitmap binary = new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (ReaderException | RuntimeException e) {
            return null;
        }
    }
}
