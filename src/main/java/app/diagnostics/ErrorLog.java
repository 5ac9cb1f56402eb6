package app.diagnostics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 错误日志的执行线程。
 */
public final class ErrorLog {

    public static ExecutorService executorSupplier = Executors.newSingleThreadExecutor();
}
