package app.update.flow;

/**
 * Empty type with no members in this package.
 */
public class UpdateError {
}
