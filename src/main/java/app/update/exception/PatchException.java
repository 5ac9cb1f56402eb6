/*
 * Checked exception carrying only a message, caught by loadLocalPatchInfo when reading stored
 * patch data.
 */
package app.update.exception;

public class PatchException extends Exception {

    public PatchException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
