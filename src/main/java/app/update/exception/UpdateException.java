/*
 * Unchecked exception tagged with an UpdateError whose message becomes the exception's own
 * message; a static table separately maps several error codes to display text.
 */
package app.update.exception;

import android.util.SparseArray;

import app.update.error.UpdateError;

public class UpdateException extends RuntimeException {

    public static final SparseArray<String> MESSAGES;

    private UpdateError exceptionMessage = UpdateError.EMPTY;

    static {
        MESSAGES = new SparseArray<>();
        MESSAGES.append(2001, "检查更新失败");
        MESSAGES.append(2002, "网络连接不可以, 请稍后重试");
        MESSAGES.append(2003, "下载目录无效");
        MESSAGES.append(2004, "下载地址无效");
        MESSAGES.append(2005, "下载失败：未知错误");
        MESSAGES.append(2006, "下载失败：磁盘空间不足");
    }

    public UpdateException(UpdateError exceptionMessage) {
        // getMsg is called directly, so a null error fails here before the field is assigned.
        super(exceptionMessage.getMsg());
        this.exceptionMessage = exceptionMessage;
    }
}
