/*
 * Stand-in for Luban's OnCompressListener: told on the main thread when one image starts, and
 * with its result file or the error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
