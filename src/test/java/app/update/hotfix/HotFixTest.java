/*
 * Runs the hot-fix flow against the server. Each test publishes a random patch file for one app
 * version code, then sets up the SDK and HotFixManager through startHotFix. It then polls with
 * waitUntil while answers arrive on other threads. The first test fires the heartbeat alarm by
 * hand and follows it to an applied patch and a saved patch record; the second calls install
 * directly and finds nothing downloaded, applied or saved.
 */
package app.update.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.melravan.hyb.ServerTest;

import app.registry.ServiceRegistry;
import app.updater.SdkSetup;
import app.updater.download.UpdaterPrefs;
import app.updater.http.HttpClient;
import app.util.FileChecker;

import com.sf.appupdater.entity.PatchInfoEx;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import okhttp3.Dispatcher;

import standin.StandInServer;

/**
 * Hot-fix config check, patch check, download, apply and the saved result, on the app's own
 * application (a HotFixApplication, as Tinker requires). The SDK is set up behind its key check and
 * HotFixManager is initialised as AppUpdater.init does with Tinker enabled. PatchHeartbeat keeps the
 * first app it sees for the process, so the heartbeat test runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HotFixTest extends ServerTest {

    /**
     * Set by startHotFix; tinkerDir reads it, so tinkerDir must only be called after startHotFix.
     */
    private Application app;

    private StandInServer.Hotfix hotfix(int forVersionCode) throws Exception {
        Path file = Files.createTempFile("fix", ".patch");
        byte[] bytes = new byte[50_000];
        // Seeding with the version code makes the bytes repeatable per version code, and the hash
        // is taken from this same file, so the applied copy can be compared with it.
        new Random(forVersionCode).nextBytes(bytes);
        Files.write(file, bytes);
        StandInServer.Hotfix h = new StandInServer.Hotfix();
        h.versionCode = forVersionCode;
        // The patch's own version, which the first test expects back in the saved record and in
        // the following check.
        h.hotfixVersionCode = 1;
        h.hotfixVersionName = "1.0.1";
        h.hotfixHash = FileChecker.getFileHash(file.toFile());
        h.hotfixUrl = server.registerDownload("fix-" + forVersionCode + ".patch", file);
        return h;
    }

    /** The patch goes to the app's private sf_patch/ (no SD card at start); the card shows up later. */
    private void startHotFix() {
        app = RuntimeEnvironment.getApplication();
        SdkSetup.behindKeyCheck(app);
        HotFixManager.INSTANCE.init(app, false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's registerStats takes block count, free blocks and available blocks, so the
        // mounted card reports half of its 1 000 000 blocks free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
    }

    private File tinkerDir() {
        return new File(app.getApplicationInfo().dataDir, "tinker");
    }

    @Test
    public void appliesThePatchForTheInstalledVersionAndSendsItNextCheck() throws Exception {
        StandInServer.Config config = new StandInServer.Config();
        config.configVersion = 1;
        config.targetVersionRange = "-1:-1";
        config.config = "{\"patchUpdateCheckHeartbeatInterval\":600000}";
        server.setConfig(config);
        StandInServer.Hotfix hotfix = hotfix(1);
        server.setHotfix(hotfix);
        startHotFix();

        // Waits until the config is stored under a key ending in _HotFixConfig before reading the
        // alarm that follows from it.
        waitUntil(() -> app.getSharedPreferences("sp_app_updater", 0).getAll().keySet().stream()
                .anyMatch(k -> k.endsWith("_HotFixConfig")));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm heartbeat = alarms.getNextScheduledAlarm();
        // The trigger time follows the config's 600 000 ms interval; Robolectric's clock does not
        // move on its own, so the sum is exact.
        assertEquals(SystemClock.elapsedRealtime() + 600_000, heartbeat.triggerAtTime);

        // Checks recorded so far are counted, so index checks is the one this heartbeat causes and
        // checks + 1 the one after it.
        int checks = server.getHotfixChecks().size();
        heartbeat.operation.send();
        waitUntil(() -> new File(tinkerDir(), "patch.info").exists());
        String md5 = hotfix.hotfixHash;
        // Folder and file names use the first 8 characters of the patch hash: a hash starting
        // 3fa81c0d gives tinker/patch-3fa81c0d/patch-3fa81c0d.apk.
        File applied = new File(tinkerDir(), "patch-" + md5.substring(0, 8) + "/patch-" + md5.substring(0, 8) + ".apk");
        assertEquals(md5, FileChecker.getFileHash(applied));
        // The check before the apply still reports version 0, as no patch was installed yet.
        assertEquals(0, server.getHotfixChecks().get(checks).get("hotfixVersionCode").getAsInt());
        PatchInfoEx saved = new UpdaterPrefs(app).getLocalPatchInfo();
        assertEquals(1, saved.currentPatchInfo.hotfixVersionCode);

        alarms.getNextScheduledAlarm().operation.send();
        waitUntil(() -> server.getHotfixChecks().size() == checks + 2);
        JsonObject next = server.getHotfixChecks().get(checks + 1);
        assertEquals(1, next.get("hotfixVersionCode").getAsInt());
    }

    @Test
    public void skipsAPatchForAnotherVersionCode() throws Exception {
        server.setConfig(null);
        server.setHotfix(hotfix(5));
        startHotFix();
        int checks = server.getHotfixChecks().size();
        HotFixManager.INSTANCE.install();
        waitUntil(() -> server.getHotfixChecks().size() == checks + 1);
        Dispatcher updater = HttpClient.getInstance(app).okHttpClient.dispatcher();
        // The check's answer could still start a download, so the test waits for OkHttp's
        // dispatcher to have no running or queued call and then idles the main looper before
        // asserting.
        waitUntil(() -> updater.runningCallsCount() == 0 && updater.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        assertNull(ServiceRegistry.service.patchInfo); // no download started: it would run on past these checks
        assertFalse(tinkerDir().exists());
        assertNull(new UpdaterPrefs(app).getLocalPatchInfo());
        File[] downloaded = new File(app.getFilesDir(), "sf_patch").listFiles();
        // listFiles gives null when sf_patch was never created, so both null and empty mean
        // nothing was downloaded.
        assertTrue(downloaded == null || downloaded.length == 0);
    }
}
