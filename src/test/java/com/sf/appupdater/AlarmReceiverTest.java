/*
 * Checks that a silent update is fetched in the background. The test server offers version 3 with
 * silent set, and AlarmReceiver.onReceive is called directly with the app key, code and
 * environment extras. Once the receiver's static wakeLock is null, the downloaded file must match
 * the served hash, the wake lock must be released, and no activity or dialog may have been shown.
 */
package com.sf.appupdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.melravan.hyb.ServerTest;

import app.updater.SdkSetup;
import app.util.FileChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import standin.StandInServer;

/** The alarm downloads a new version silently (no prompt, no installer) and lets go of its wake lock. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest extends ServerTest {

    @Test
    public void alarmDownloadsTheNewVersionWithoutPromptingOrInstalling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reports 500,000 available blocks for the external storage directory, so any StatFs query
        // on it sees room to spare.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        // Disables the platform downloads provider package for this run; the file is still
        // expected to arrive.
        app.getPackageManager().setApplicationEnabledSetting("com.android.providers.downloads",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        SdkSetup.behindKeyCheck(app);
        Path apk = Files.createTempFile("hyb", ".apk");
        byte[] bytes = new byte[200_000];
        // A fixed seed gives the same 200,000 bytes, and so the same hash, on every run.
        new Random(3).nextBytes(bytes);
        Files.write(apk, bytes);
        String hash = FileChecker.getFileHash(apk.toFile());
        StandInServer.Version v = new StandInServer.Version();
        v.versionCode = 3;
        v.versionName = "3.0";
        v.silent = true;
        v.appUrl = server.registerDownload("silent.apk", apk);
        v.appHash = hash;
        server.setVersion(v);

        Intent alarm = new Intent(app, AlarmReceiver.class)
                .putExtra("appKey", "sf").putExtra("appCode", "hyb").putExtra("env", "PRODUCTION");
        new AlarmReceiver().onReceive(app, alarm);

        File downloaded = new File(app.getExternalCacheDir(), "silent-3.apk");
        // Waits for the receiver to clear its static wakeLock field, which the test takes as the
        // end of the background work, before the file is hashed.
        waitUntil(() -> AlarmReceiver.wakeLock == null);
        assertEquals(hash, FileChecker.getFileHash(downloaded));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
