/*
 * Checks that AppUpdater.init throws on the key the server refuses and leaves initialized false.
 * It then sets the SDK up through SdkSetup and checks the fields of the device report and the
 * stored custom tag.
 */
package app.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.melravan.hyb.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Init stays refused by the key check; behind it, the device report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest extends ServerTest {

    @Test
    public void initIsRefusedAndTheDeviceReportIsStoredBehindTheCheck() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateConfig.Builder builder = new UpdateConfig.Builder();
        builder.context = app;
        builder.appCode = "hyb";
        builder.appSecret = "any-secret";
        // A fresh instance, so an earlier test's SDK state does not carry into init.
        AppUpdater.instance = new AppUpdater();
        try {
            AppUpdater.getInstance().init(builder.build());
            fail("the key check let a key pass");
        } catch (RuntimeException e) {
            assertEquals("appKey is invalid", e.getMessage());
        }
        assertFalse(AppUpdater.getInstance().initialized);
        // The server keeps every key check, so the last entry is the one this init sent.
        assertEquals("hyb", server.getKeyChecks().get(server.getKeyChecks().size() - 1).get("appCode").getAsString());

        // Set before the report so its deviceId can be matched exactly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AppUpdater updater = SdkSetup.behindKeyCheck(app);
        updater.putCustomTag("fleet", "north");
        updater.reportDeviceInfo();
        // Reporting is asynchronous, so the test polls until the single report arrives.
        waitUntil(() -> server.getTagReports().size() == 1);
        JsonObject report = server.getTagReports().get(0);
        assertEquals("sf", report.get("appKey").getAsString());
        assertEquals("hyb", report.get("appCode").getAsString());
        assertEquals(app.getPackageName(), report.get("appId").getAsString());
        assertEquals("0,0", report.get("location").getAsString());
        assertEquals("a1b2c3d4", report.get("deviceId").getAsString());
        assertTrue(report.has("totalMemory") && report.has("allocatedHeapSize") && report.has("strength"));
        // Custom tags are kept together as one JSON object string.
        assertEquals("{\"fleet\":\"north\"}", updater.infoCollector.getCustomTag());
    }
}
