/*
 * Marker interface with no members; VersionCheckCallback casts it to UpdateManager.
 */
package app.update.flow;

public interface UpdateHandle {

}
