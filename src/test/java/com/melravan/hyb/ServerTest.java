package com.melravan.hyb;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        server = StandInServer.start(0);
        server.setLogging(false);
        System.setProperty("hyb.baseUrl", server.baseUrl());
        System.setProperty("appupdater.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("hyb.baseUrl");
        System.clearProperty("appupdater.host");
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), failing after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
