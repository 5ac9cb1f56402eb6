/*
 * Declares two Retrofit GET endpoints for activities, each returning an RxJava Observable of the
 * raw Response, so callers check the status and parse the body themselves.
 */
package app.net.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActivityApi {
    // 查询活动列表
    @GET("/freight/app/activity/list")
    Observable<Response<ResponseBody>> listActivities();

    // 记录活动点击
    @GET("/freight/app/activity/click")
    Observable<Response<ResponseBody>> recordClick(@Query("id")
                                                    long id);
}
