/*
 * Checks a request header added by the app's own HTTP client. The test takes that client from the
 * application's component and appends one more interceptor. The added interceptor records the
 * request it receives and answers with an empty 200 without going to the network. Because it runs
 * after the app's interceptors, the recorded request already carries the headers they add.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;

import app.di.component.AppComponentImpl;

import com.melravan.hyb.MyApplication;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's HTTP client (OkHttpClientProvider) sends the API version with every request. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    @Test
    public void everyRequestCarriesTheApiVersion() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        // newBuilder() keeps the client's existing interceptors, and the new one is added after
        // them, so it sees the request as they left it.
        OkHttpClient client = ((AppComponentImpl) MyApplication.instance.appComponent).okHttpClientProvider.get().newBuilder()
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        // execute() runs the call synchronously. Closing the response releases its body; port 1 is
        // never contacted.
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/freight/twCity/getCities").build()).execute().close();
        assertEquals("1.1.0", sent.get().header("api_version"));
    }
}
