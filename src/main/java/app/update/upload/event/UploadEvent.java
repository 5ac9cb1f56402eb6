/*
 * One statistics event with its type, content text and timestamp; only the four-argument
 * constructor sets id, which otherwise stays 0.
 */
package app.update.upload.event;

public class UploadEvent {

    public long id;
    public String type;
    public String content;
    public long timestamp;

    public UploadEvent(String type, String content, long timestamp) {
        this.type = type;
        this.content = content;
        this.timestamp = timestamp;
    }

    public UploadEvent(long id, String type, String content, long timestamp) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.timestamp = timestamp;
    }

}
