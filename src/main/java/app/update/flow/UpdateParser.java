package app.update.flow;

/**
 * Held by UpdateManager; the version answer itself is parsed in parseResponse through
 * ImageLoader.fromJson, so this class has no members.
 */
public class UpdateParser {
}
