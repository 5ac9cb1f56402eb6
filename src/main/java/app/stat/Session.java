/*
 * Records when a session began, in milliseconds since the epoch, and the unit used to convert its
 * elapsed time.
 */
package app.stat;

import java.util.concurrent.TimeUnit;

public class Session {
    public TimeUnit unit;
    public long     startTime;

    public Session() {
        unit = TimeUnit.MILLISECONDS;
        startTime = System.currentTimeMillis();
    }
}
