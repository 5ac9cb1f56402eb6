/*
 * Passes each LogInfo along a singly linked chain; the base handle only forwards to next and stops
 * where next is null.
 */
package app.log;

public class LogHandler {
    public LogHandler next;

    public LogHandler(LogHandler next) {
        this.next = next;
    }

    public void handle(LogInfo info) {
        if (next != null) {
            next.handle(info);
        }
    }
}
