package app.stat;

/**
 * Sends one batch of data; HttpReporter is the sink StatConfig uses.
 */
public interface UploadSink<E> {
    boolean send(E data);
}
