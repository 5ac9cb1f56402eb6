/*
 * Runs one Retrofit Call and publishes its parsed body as LiveData. LiveDataCallAdapter creates
 * it, and the request starts only when an observer first becomes active.
 */
package app.net.config;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLiveData<T> extends LiveData<T> {
    public final Call<T> call;
    /**
     * Flips from false to true on the first activation, so later activations don't enqueue the
     * same Call again.
     */
    public AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    public CallLiveData(LiveDataCallAdapter<T> adapter, Call<T> call) {
        this.call = call;
    }

    // 只在第一次调用时发起请求
    @Override
    public void onActive() {
        if(atomicBoolean.compareAndSet(false,true)){
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // postValue works from whatever thread the callback runs on. body() is null
                    // for a non-2xx response, so observers receive null then as well.
                    postValue(response.body());
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    t.printStackTrace();
                    postValue(null);
                }
            });
        }
    }
}
