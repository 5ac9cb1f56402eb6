/*
 * Update exception preset to the disk-space-exhausted download error.
 */
package app.update.exception;

import app.update.error.UpdateError;

public class DiskNoSpaceException extends UpdateException {

    public DiskNoSpaceException() {
        super(UpdateError.DOWNLOAD_DISK_NO_SPACE);
    }
}
