/*
 * Tests the QR scan screen that opens from the main screen's scan button. Instead of real camera
 * frames, the tests hand its camera fragment bitmaps encoded with ZXing. openScanner signs in and
 * opens the scanner, and scan feeds in one picture and waits for the activity expected next. The
 * cases cover confirming and cancelling a web login against the test server, a code the server
 * refuses, a picture with no code, plain text, another URL in the web screen, and a lost network.
 * Toast text is read through Robolectric's ShadowToast: lastToast for plain toasts and warmToast
 * for the custom layout.
 */
package com.evsanix.crmcaller.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import crmhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan from the process tab: web login confirm, a web page, a text, and the failure paths.
 */
public class ScanLoginTest extends AppTestSupport {

    /** The main screen of a signed-in agent, then the scan screen from its scan button. */
    private LoginScanActivity openScanner(String user, String pwd) throws Exception {
        signIn(user, pwd);
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        device.current().findViewById(R.id.process_scan_qrcode).performClick();
        // The wait covers both the activity and its camera fragment, since every scan is handed to
        // that fragment.
        device.waitUntil(() -> device.current() instanceof LoginScanActivity && camera() != null, 5000);
        return device.current(LoginScanActivity.class);
    }

    private CaptureFragment camera() {
        // The fragment is looked up each time, because a restarted scan puts a new instance in the
        // container; the tests compare instances to detect a restart.
        return (CaptureFragment) device.current(LoginScanActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
    }

    private static Bitmap qr(String content) throws Exception {
        // 300 by 300 modules, with UTF-8 declared so that Chinese text survives the encoding.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        return picture(matrix);
    }

    private static Bitmap picture(BitMatrix matrix) {
        int size = matrix.getWidth();
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row: with size 300, the module at x = 2, y = 1 goes to
                // index 302. A set module is black.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** The text of the latest toast with the warning/success layout. */
    private static String warmToast() {
        View view = ShadowToast.getLatestToast().getView();
        // This layout's text sits in warm_content rather than in a plain toast message.
        return text(view.findViewById(R.id.warm_content));
    }

    /** Hands the camera a picture of the content; the app moves on to the next screen. */
    private void scan(String content, Class<? extends Activity> next) throws Exception {
        camera().onCameraFrame(qr(content));
        device.waitUntil(() -> next.isInstance(device.current()), 5000);
    }

    @Test
    public void scanningTheWebLoginCodeAndConfirmingLogsTheWebPageIn() throws Exception {
        // The server creates a login code and later reports who confirmed it.
        String code = server.createQrCode();
        LoginScanActivity scanner = openScanner("zhangwei", "crm123456");
        device.settle(200);
        // After 200 ms the scan line in the camera view is expected to be animating.
        assertNotNull(camera().getView().findViewById(R.id.scan_image).getAnimation());
        scan(server.qrUrl(code), LoginScanSuccessActivity.class);
        // Moving on to the confirm screen finishes the scanner.
        assertTrue(scanner.isDestroyed());
        assertTrue(device.visibleTexts().contains("扫码登录"));

        device.current().findViewById(R.id.login_scan_ok).performClick();
        device.waitUntil(() -> device.current() instanceof MainBoxActivity, 5000);
        assertEquals("登录成功", warmToast());
        // The server records the confirming agent's name against the code.
        assertEquals("zhangwei", server.qrConfirmedBy(code));
    }

    @Test
    public void cancelClosesWithoutLoginAndACodeTheServerRefusesFails() throws Exception {
        String code = server.createQrCode();
        openScanner("lina", "crm654321");
        scan(server.qrUrl(code), LoginScanSuccessActivity.class);
        device.current().findViewById(R.id.login_scan_cancel).performClick();
        device.waitUntil(() -> device.current() instanceof MainBoxActivity, 5000);
        // Cancelling returns to the main screen, and no one is recorded against the code.
        assertNull(server.qrConfirmedBy(code));

        device.current().findViewById(R.id.process_scan_qrcode).performClick();
        device.waitUntil(() -> device.current() instanceof LoginScanActivity && camera() != null, 5000);
        // This code was never created on the server. The confirm screen still appears, but
        // confirming leads to the failure toast.
        scan(server.qrUrl("expired"), LoginScanSuccessActivity.class);
        device.current().findViewById(R.id.login_scan_ok).performClick();
        device.waitUntil(() -> device.current() instanceof MainBoxActivity, 5000);
        assertEquals("登录失败", warmToast());
    }

    @Test
    public void aPictureWithoutACodeRestartsTheScanAndATextShowsAsText() throws Exception {
        openScanner("wangfang", "crm888888");
        CaptureFragment first = camera();
        // A fresh matrix has no modules set, so the picture is all white and holds no code to
        // decode.
        first.onCameraFrame(picture(new BitMatrix(300)));
        assertEquals("解析二维码失败", lastToast());
        // After the failure the scan restarts with a new fragment, which has to be resumed before
        // it can take another picture.
        device.waitUntil(() -> camera() != first && camera().isResumed(), 3000);

        // Content that is not a URL opens the web screen with a text view in place of the web
        // view.
        scan("会员卡 20021 已核验", WebActivity.class);
        WebActivity web = device.current(WebActivity.class);
        assertEquals("会员卡 20021 已核验", text(web.mainContent));
        assertEquals(View.VISIBLE, web.mainContent.getVisibility());
        assertEquals(View.GONE, web.webView.getVisibility());
    }

    @Test
    public void anotherUrlOpensAsAWebPage() throws Exception {
        // A URL on the test server that is not a login code loads in the web view.
        String url = server.baseUrl() + "web/login";
        openScanner("zhangwei", "crm123456");
        scan(url, WebActivity.class);
        WebActivity web = device.current(WebActivity.class);
        ShadowWebView page = shadowOf((WebView) web.webView);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.webView.getVisibility());

        // The web engine's reports: only http(s) links load; the title comes from the page; an
        // error toasts once the page is done.
        WebViewClient client = page.getWebViewClient();
        // true means the client handles the link itself and the web view does not load it.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tel:10086"));
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "https://crm.example.com/"));
        client.onPageFinished(web.webView, url);
        assertEquals(web.webView.getTitle(), text(web.findViewById(R.id.tv_header_title)));
        // The error is only reported at the next page finish, and only once. The toast reset lets
        // the null check prove that no second toast follows.
        client.onReceivedError(web.webView, null, null);
        client.onPageFinished(web.webView, url);
        assertEquals("加载失败", lastToast());
        ShadowToast.reset();
        client.onPageFinished(web.webView, url);
        assertNull(lastToast());

        // A download link goes to the browser.
        page.getDownloadListener().onDownloadStart(url + ".apk", "", "", "application/vnd.android.package-archive", 1);
        assertEquals(url + ".apk", shadowOf(Device.app()).getNextStartedActivity().getDataString());

        // Back walks the page history first, then closes the page.
        page.pushEntryToHistory(url);
        // Two history entries make going back possible, so the back button calls goBack once and
        // does not finish the screen.
        page.pushEntryToHistory(url + "?code=1");
        web.findViewById(R.id.button_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        device.back();
        device.waitUntil(() -> device.current() instanceof MainBoxActivity, 3000);
    }

    @Test
    public void withoutNetworkTheScanButtonOffersTheSettingsAndAScanWaits() throws Exception {
        signIn("lina", "crm654321");
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        ConnectivityManager cm = (ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports no active network once the shadow's network info is null.
        shadowOf(cm).setActiveNetworkInfo(null);
        device.current().findViewById(R.id.process_scan_qrcode).performClick();
        assertTrue(device.visibleTexts().contains("网络连接异常，请检查网络设置！"));
        Device.dialog().findViewById(R.id.ok).performClick();
        // The dialog's OK opens the system settings.
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(Device.app()).getNextStartedActivity().getAction());

        // Lost while the scan screen is open: the code is not followed and the scan restarts.
        device.start(LoginScanActivity.class, null);
        device.waitUntil(() -> camera() != null && camera().isResumed(), 3000);
        CaptureFragment first = camera();
        // Even a valid login code is not followed without a network: a toast appears, and the scan
        // restarts in the same screen.
        first.onCameraFrame(qr(server.qrUrl(server.createQrCode())));
        assertEquals("网络不可用", warmToast());
        device.waitUntil(() -> camera() != first && camera().isResumed(), 3000);
        assertTrue(device.current() instanceof LoginScanActivity);
    }
}
