/*
 * Checks that the SDK key check reports false when the service refuses the key and when the
 * service cannot be reached. setUp starts a local HTTP server on a free port. The server records
 * the path and body of the last request and always answers success false. The updater endpoints
 * are pointed at that server through a system property, which tearDown clears again before
 * stopping the server.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.updater.Endpoints;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key check stays refused: a refusing service, or none at all, makes it answer false. */
@RunWith(RobolectricTestRunner.class)
public class ReportCheckerTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread writes these fields and the test thread reads
     * them.
     */
    private volatile String path;
    private volatile String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"success\":false,\"errorMessage\":\"appKey is invalid\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty(Endpoints.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(Endpoints.HOST_PROPERTY);
        server.stop(0);
    }

    @Test
    public void refusedKeyIsInvalidAndGivesNoVoucher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // The refusal in the reply makes checkAndReport return false.
        assertFalse(ReportChecker.checkAndReport(context, false, "hyb", "some-secret", "2.0.0", "sf-appupdater-sdk"));

        // The request went to CHECK_PATH, and its JSON body carries the app code and SDK name as
        // passed in.
        assertEquals("/" + ReportChecker.CHECK_PATH, path);
        JSONObject sent = new JSONObject(body);
        assertEquals("hyb", sent.getString("appCode"));
        assertEquals("sf-appupdater-sdk", sent.getString("sdkName"));
        // After a refused check, no voucher can be generated.
        assertNull(ReportChecker.generateVoucher());
    }

    @Test
    public void unreachableServiceIsInvalid() {
        // Stopping the server first makes the connection fail. The check must then return false
        // rather than throw.
        server.stop(0);
        assertFalse(ReportChecker.checkAndReport(RuntimeEnvironment.getApplication(), false, "hyb", "some-secret",
                "2.0.0", "sf-appupdater-sdk"));
    }
}
