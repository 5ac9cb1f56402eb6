/*
 * Marker interface with no members; prompters cast it to UpdateManager.
 */
package app.update.flow;

public interface UpdateTask {
}
