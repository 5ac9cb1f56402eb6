/*
 * Retrofit CallAdapter that reports the given type for body conversion and wraps each Call in a
 * CallLiveData, which runs it when first observed.
 */
package app.net.config;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class LiveDataCallAdapter<T> implements CallAdapter<T, Object> {
    public final Type type;

    public LiveDataCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public Object adapt(final Call<T> call) {
        return new CallLiveData<>(this,call);
    }
}
