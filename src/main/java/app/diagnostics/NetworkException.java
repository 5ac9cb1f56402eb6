package app.diagnostics;

/**
 * 网络异常。
 */
public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}
