/*
 * Runs the about page's update check end to end against the test server. setUp makes external
 * storage mounted with free blocks and disables the system download provider, so the updater
 * downloads with its own OkHttp client. It also writes a 300,000-byte random APK and records its
 * hash. Each test tells the server which version to offer, opens the about page, taps the check
 * row and waits until both version checks are handled. It then taps a button in the update dialog
 * and looks for an install intent. The cases are no update, an ignored version, a download whose
 * hash does not match, a full download, and a bsdiff patch applied to the installed APK.
 */
package app.update.flow;

import static java.nio.ByteOrder.LITTLE_ENDIAN;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.melravan.hyb.R;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.ui.activity.AboutActivity;

import app.updater.SdkSetup;
import app.updater.http.HttpClient;
import app.util.FileChecker;

import com.sf.appupdater.appupdate.PatchService;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import okhttp3.Dispatcher;

import standin.StandInServer;

/** The about page's "检查更新" row against the stand-in update service. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends ServerTest {
    private Application app;
    private File apk;
    private String apkHash;
    private AboutActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1,000,000 blocks with 500,000 free and available for the external storage
        // directory, so it does not read as full.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        // This device has the system download manager switched off, so the SDK downloads through OkHttp.
        app.getPackageManager().setApplicationEnabledSetting("com.android.providers.downloads",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        SdkSetup.behindKeyCheck(app);
        Path file = Files.createTempFile("hyb", ".apk");
        byte[] bytes = new byte[300_000];
        // The fixed seed 7 gives the same bytes, and so the same apkHash, on every run.
        new Random(7).nextBytes(bytes);
        Files.write(file, bytes);
        apk = file.toFile();
        apkHash = FileChecker.getFileHash(apk);
        // The download name is the served file's base name plus "-" and the version code, so
        // "hyb.apk" at version 2 lands as "hyb-2.apk". A leftover file from an earlier test would
        // satisfy the length wait in downloadWithWrongHashIsNotInstalled, so it is deleted first.
        new File(app.getExternalCacheDir(), "hyb-2.apk").delete();
        // FileProvider keeps each authority's roots in a static cache, which would still hold the previous test's external cache dir
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * An offer of version code 2 served from the random APK. upgradeType 1 is kept as it stands,
     * and the hash is the caller's, so a test can offer a matching or a wrong one.
     */
    private StandInServer.Version version(String hash) {
        StandInServer.Version v = new StandInServer.Version();
        v.upgradeType = 1;
        v.versionCode = 2;
        v.versionName = "2.0";
        v.upgradeContent = "修复问题";
        v.appUrl = server.registerDownload("hyb.apk", apk.toPath());
        v.appHash = hash;
        return v;
    }

    /** Opens the about page, taps the check row, and returns when both version checks were answered and handled. */
    private void checkFromAboutPage() {
        int before = server.getVersionChecks().size();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.binding.lineThird.itemLayout.performClick();
        // One tap leads to two version checks on the server; both must arrive before going on.
        waitUntil(() -> server.getVersionChecks().size() == before + 2);
        // The updater's callbacks run on its client's dispatcher. Waiting until nothing is running
        // or queued, and then idling the main looper, runs whatever those callbacks posted to the
        // UI, such as the dialog.
        Dispatcher updater = HttpClient.getInstance(app).okHttpClient.dispatcher();
        waitUntil(() -> updater.runningCallsCount() == 0 && updater.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private Dialog updateDialog() {
        // The dialog is shown from a callback, so this waits until the latest dialog exists and is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** As the README's update by hand: its update.json, and the APK put in the downloads folder beside it. */
    @Test
    public void optionalUpdateIsDownloadedCheckedAndInstalled() throws Exception {
        Path dir = Files.createTempDirectory("standin");
        // The sample update.json is read from the project's stubs folder, relative to the working
        // directory, and the APK is placed under downloads beside it.
        Files.copy(Path.of("stubs/server/update.json"), dir.resolve("update.json"));
        Files.copy(apk.toPath(), Files.createDirectories(dir.resolve("downloads")).resolve("app-release.apk"));
        server.loadDataFile(dir.resolve("update.json"));
        checkFromAboutPage();
        // The row's right text shows the offer from update.json once the check has been handled.
        waitUntil(() -> "有更新 1.0.1".equals(activity.binding.lineThird.rightText.getText().toString()));
        updateDialog().findViewById(R.id.tv_upgrade).performClick();
        // The served name "app-release.apk" at version code 2 becomes "app-release-2.apk".
        assertInstalled("app-release-2.apk");
    }

    /** The app's installer was started on this file of its cache, which holds the new APK. */
    private void assertInstalled(String fileName) {
        // The install is started from a background callback, so the test waits for it. The intent
        // must be a view action with the APK MIME type and a content URI of the app's update file
        // provider. The file it names must hash to apkHash.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.melravan.hyb.updatefileprovider", install.getData().getAuthority());
        assertEquals(apkHash, FileChecker.getFileHash(new File(app.getExternalCacheDir(), fileName)));
    }

    @Test
    public void noUpdate() {
        // A null version means nothing is offered: the row shows the up-to-date string and no
        // dialog opens.
        server.setVersion(null);
        checkFromAboutPage();
        assertEquals(app.getString(R.string.to_new), activity.binding.lineThird.rightText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() {
        server.setVersion(version(apkHash));
        checkFromAboutPage();
        // "Ignore this version" stores the version code as the string "2" in the set under
        // "key_ignored_version" in the "sp_app_updater" preferences.
        updateDialog().findViewById(R.id.tv_ignore).performClick();
        Set<String> ignored = app.getSharedPreferences("sp_app_updater", 0).getStringSet("key_ignored_version", null);
        assertTrue(ignored.contains("2"));

        // Clearing the dialog record makes the null check below refer only to the second check.
        ShadowDialog.reset();
        checkFromAboutPage();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadWithWrongHashIsNotInstalled() {
        // A well-formed 32-digit hex hash that does not equal the APK's hash.
        server.setVersion(version("0123456789abcdef0123456789abcdef"));
        checkFromAboutPage();
        updateDialog().findViewById(R.id.tv_upgrade).performClick();

        File downloaded = new File(app.getExternalCacheDir(), "hyb-2.apk");
        // Waiting for the full length first means the hash check has had its input before the test
        // asserts that no installer was started.
        waitUntil(() -> downloaded.length() == apk.length());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void incrementalUpdateIsPatchedFromTheInstalledApkAndInstalled() throws Exception {
        // bsdiff 4 patch from the APK the app runs from (sourceDir) to apk: one control entry, half diff, half extra
        byte[] old = Files.readAllBytes(Path.of(app.getApplicationInfo().sourceDir));
        byte[] now = Files.readAllBytes(apk.toPath());
        // For the 300,000-byte APK, half is 150,000, so the control entry is (150,000 diff bytes,
        // 150,000 extra bytes, seek 0).
        int half = now.length / 2;
        byte[] diff = new byte[half];
        for (int i = 0; i < half; i++) {
            // The patcher adds diff[i] to the old byte, and byte arithmetic wraps modulo 256. With
            // now 0x05 and old 0xFA, diff is 0x0B, and 0xFA + 0x0B = 0x105, which keeps 0x05. Past
            // the end of the old file, the old byte counts as 0.
            diff[i] = (byte) (now[i] - (i < old.length ? old[i] : 0));
        }
        byte[] ctrl = bzip2(ByteBuffer.allocate(24).order(LITTLE_ENDIAN).putLong(half).putLong(now.length - half).putLong(0).array());
        byte[] diffBz = bzip2(diff), extraBz = bzip2(Arrays.copyOfRange(now, half, now.length));
        // The 32-byte header is the 8-byte magic followed by three little-endian longs: compressed
        // control length, compressed diff length and new file size. The three bzip2 blocks follow
        // in that order.
        Path patch = Files.write(Files.createTempFile("hyb", ".patch"), ByteBuffer.allocate(32 + ctrl.length + diffBz.length + extraBz.length)
                .order(LITTLE_ENDIAN).put("BSDIFF40".getBytes(US_ASCII)).putLong(ctrl.length).putLong(diffBz.length).putLong(now.length)
                .put(ctrl).put(diffBz).put(extraBz).array());
        StandInServer.Version v = version(apkHash);
        v.appUrl = "download/hyb-full.apk"; // not served: only the patch can make the new APK
        // The patch is served with its own hash, so the patched result can be checked against
        // apkHash.
        v.diffUrl = server.registerDownload("hyb.patch", patch);
        v.diffHash = FileChecker.getFileHash(patch.toFile());
        server.setVersion(v);
        // Robolectric binds no service by itself: it hands the app's PatchService binder over as the system would
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PatchService.class),
                Robolectric.setupService(PatchService.class).onBind(null));
        checkFromAboutPage();
        updateDialog().findViewById(R.id.tv_upgrade).performClick();
        // The installed file is named after appUrl's base name and version 2, even though it was
        // built from the patch.
        assertInstalled("hyb-full-2.apk");
    }

    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the bzip2 stream writes its final block, so the bytes are complete only after
        // the try block ends.
        try (BZip2CompressorOutputStream bz = new BZip2CompressorOutputStream(out)) {
            bz.write(data);
        }
        return out.toByteArray();
    }
}
