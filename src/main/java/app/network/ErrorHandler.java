/*
 * RxJava error consumer that casts the value to Throwable and reports its message to onError with
 * code 400.
 */
package app.network;

import io.reactivex.rxjava3.functions.Consumer;

// 以400作为错误码上报异常信息
public abstract class ErrorHandler implements Consumer {
    @Override
    public void accept(Object throwable) throws Throwable {
        onError(400, ((Throwable) throwable).getMessage());
    }

    public abstract void onError(int code, String msg);
}
