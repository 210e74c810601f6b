// Stand-in for a device's start of the app: the README's start command, on Robolectric and the stub CRM server.
package crmhost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import crmstub.CrmStubServer;

/**
 * Starts the app as a device would: the stub CRM server, then the manifest's launcher activity on
 * Robolectric; lets the main looper run, then prints the screen reached and writes it to
 * target/screen.png. Run by the README's start command (-Dtest=AppRunner).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private static CrmStubServer server;

    @BeforeClass
    public static void startServer() {
        server = CrmStubServer.start(0);
        System.setProperty("crm.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Device device = new Device().launch().settle(Long.getLong("crm.run.millis", 5000));
        File png = new File("target/screen.png");
        device.screenshot(png);
        System.out.println("Screen reached: " + device.current().getClass().getName());
        System.out.println("Visible texts: " + device.visibleTexts());
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
