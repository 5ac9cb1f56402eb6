package app.update.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.melravan.hyb.R;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.ui.activity.AboutActivity;

import app.updater.SdkSetup;
import app.updater.http.HttpClient;
import app.util.FileChecker;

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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.Set;

import okhttp3.Dispatcher;

import standin.StandInServer;

/** J29/J32: the about page's "检查更新" row against the stand-in update service. */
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
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        // This device has the system download manager switched off, so the SDK downloads through OkHttp.
        app.getPackageManager().setApplicationEnabledSetting("com.android.providers.downloads",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        SdkSetup.behindKeyCheck(app);
        Path file = Files.createTempFile("hyb", ".apk");
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        Files.write(file, bytes);
        apk = file.toFile();
        apkHash = FileChecker.getFileHash(apk);
        new File(app.getExternalCacheDir(), "hyb-2.apk").delete();
    }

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
        waitUntil(() -> server.getVersionChecks().size() == before + 2);
        Dispatcher updater = HttpClient.getInstance(app).okHttpClient.dispatcher();
        waitUntil(() -> updater.runningCallsCount() == 0 && updater.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private Dialog updateDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateIsDownloadedCheckedAndInstalled() {
        server.setVersion(version(apkHash));
        checkFromAboutPage();
        waitUntil(() -> "有更新 2.0".equals(activity.binding.lineThird.rightText.getText().toString()));
        updateDialog().findViewById(R.id.tv_upgrade).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.melravan.hyb.updatefileprovider", install.getData().getAuthority());
        File downloaded = new File(app.getExternalCacheDir(), "hyb-2.apk");
        assertEquals(apkHash, FileChecker.getFileHash(downloaded));
    }

    @Test
    public void noUpdate() {
        server.setVersion(null);
        checkFromAboutPage();
        assertEquals(app.getString(R.string.to_new), activity.binding.lineThird.rightText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() {
        server.setVersion(version(apkHash));
        checkFromAboutPage();
        updateDialog().findViewById(R.id.tv_ignore).performClick();
        Set<String> ignored = app.getSharedPreferences("sp_app_updater", 0).getStringSet("key_ignored_version", null);
        assertTrue(ignored.contains("2"));

        ShadowDialog.reset();
        checkFromAboutPage();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadWithWrongHashIsNotInstalled() {
        server.setVersion(version("0123456789abcdef0123456789abcdef"));
        checkFromAboutPage();
        updateDialog().findViewById(R.id.tv_upgrade).performClick();

        File downloaded = new File(app.getExternalCacheDir(), "hyb-2.apk");
        waitUntil(() -> downloaded.length() == apk.length());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
