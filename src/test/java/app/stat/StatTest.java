package app.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.ui.activity.AboutActivity;

import app.update.upload.event.UploadEvent;
import app.updater.SdkSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Session events are stored, uploaded to the event report and deleted once the server accepts them. */
@RunWith(RobolectricTestRunner.class)
public class StatTest extends ServerTest {
    private StatConfig stat;

    /**
     * These are the event types still waiting in the local table, at most 50 of them.
     */
    private List<String> rows() {
        List<String> types = new ArrayList<>();
        for (UploadEvent event : stat.database.queryEvents(50)) {
            types.add(event.type);
        }
        return types;
    }

    /** The events of the reports the server got from the index from on. */
    private static List<String> reported(int from) {
        // The server lives for the whole class and keeps earlier tests' reports. Only reports from
        // index from on are read, e.g. from = 3 skips reports 0 to 2.
        List<String> names = new ArrayList<>();
        List<JsonObject> reports = server.getEventReports();
        for (JsonObject report : reports.subList(from, reports.size())) {
            for (JsonElement event : report.getAsJsonArray("events")) {
                names.add(event.getAsJsonObject().get("event").getAsString());
            }
        }
        return names;
    }

    /** The user opens a screen, begin_session is stored; then the app stays 30 s in the background. */
    private void sessionThenBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the event store of the SDK just set up, not one left over from an earlier test.
        stat = SdkSetup.behindKeyCheck(app).processMonitor;
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        // begin_session is written off the main thread, so this waits for it.
        waitUntil(() -> rows().contains("begin_session"));
        screen.pause().stop();
        // Idling one second past the 30 s lets work due at exactly 30 s run.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
    }

    @Test
    public void sessionEventsAreUploadedAndDeleted() {
        // Counted first, so the checks below look only at this test's uploads.
        int before = server.getEventReports().size();
        sessionThenBackground();
        waitUntil(() -> reported(before).contains("begin_session"));
        if (!reported(before).contains("end_session")) {
            // end_session was stored just after the flush had read the table: it goes with the next upload
            shadowOf(stat.scheduler.thread.getLooper()).idleFor(Duration.ofSeconds(91));
        }
        // An empty table shows the accepted events were deleted, not just sent.
        waitUntil(() -> reported(before).contains("end_session") && rows().isEmpty());
        // This test's first report starts with begin_session.
        JsonObject report = server.getEventReports().get(before);
        assertEquals("hyb", report.get("appCode").getAsString());
        assertEquals("sf", report.get("appKey").getAsString());
        JsonObject begin = report.getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("begin_session", begin.get("event").getAsString());
        assertTrue(begin.getAsJsonObject("properties").has("screenWidth"));
    }

    @Test
    public void refusedUploadKeepsTheEvents() {
        int before = server.getEventReports().size();
        server.setRefuseEvents(true);
        try {
            sessionThenBackground();
            // A refused upload still reaches the server and is recorded as a report.
            waitUntil(() -> server.getEventReports().size() > before);
            assertTrue(rows().contains("begin_session"));
        } finally {
            // Restored in finally, so a failed assertion doesn't leave later tests refused.
            server.setRefuseEvents(false);
        }
        // The upload waits 10 s between tries; cut the wait: the next try is accepted and empties the table.
        stat.scheduler.thread.interrupt();
        waitUntil(() -> rows().isEmpty());
        // before + 1 skips the refused report, so this checks the retry.
        assertTrue(reported(before + 1).contains("begin_session"));
    }
}
