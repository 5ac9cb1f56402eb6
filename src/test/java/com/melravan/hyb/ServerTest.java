package com.melravan.hyb;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.activity.stack.ActivityStackManager;
import app.cache.CityCodeCache;
import app.cache.UserInfoManager;
import app.network.data.ActivityRepository;
import app.network.data.QuestionRepository;
import app.ui.util.DialogManager;
import app.ui.util.NavigationHelper;
import app.ui.util.PreferenceStore;
import com.melravan.hyb.room.AppDatabase;
import standin.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server, started on a free port of this machine.
 * The Config gives these tests a Robolectric sandbox of their own, where startServer sets Retrofit up
 * before anything else uses it.
 */
@Config(instrumentedPackages = "retrofit2")
public abstract class ServerTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException, ClassNotFoundException {
        // Retrofit hands its answers to the main looper, as on a phone, only when it finds the Dalvik VM
        String vm = System.getProperty("java.vm.name");
        // Retrofit picks its platform once, when Platform is loaded. Loading it while the property
        // says Dalvik fixes that choice for this sandbox.
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        // Restored at once, so other code sees the real VM name.
        System.setProperty("java.vm.name", vm);
        // Port 0 takes a free port. baseUrl() reports the one chosen.
        server = StandInServer.start(0);
        server.setLogging(false);
        // The app and the SDK read their server URLs from these properties.
        System.setProperty("hyb.baseUrl", server.baseUrl());
        System.setProperty("appupdater.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("hyb.baseUrl");
        System.clearProperty("appupdater.host");
    }

    /**
     * The app's singletons outlive Robolectric's application of the test before, holding its database, settings
     * and server: drops them and starts this test's application afresh, as a new install.
     */
    protected static void freshApp() {
        // Dropping these makes the app's onCreate build each one again for this application.
        AppDatabase.instance = null;
        PreferenceStore.instance = null;
        UserInfoManager.instance = null;
        CityCodeCache.instance = null;
        ActivityRepository.instance = null;
        QuestionRepository.instance = null;
        NavigationHelper.instance = null;
        DialogManager.instance = null;
        DialogManager.loggedIn = false;
        ActivityStackManager.activityStack.clear();
        // Each instance was cleared first, so onCreate creates them anew instead of reusing the
        // earlier test's.
        MyApplication.instance.onCreate();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), failing after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time because the answers come from real threads, not from the
        // looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The main looper is idled before each check, so answers posted to it count.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // 20 ms between rounds gives the worker threads time to run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
