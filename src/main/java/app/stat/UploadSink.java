package app.stat;

/**
 * Has no methods. UploadTask casts its sink to DefaultUploadSink to send.
 */
public interface UploadSink<E> {

}
