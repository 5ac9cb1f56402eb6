/*
 * Tests the daily city-code refresh without a network. The app component's HTTP client answers
 * every call from an interceptor with the reply field and counts calls in requests. Its dispatcher
 * runs each call on the calling thread, so the callback has finished before refreshCityCodes
 * returns and the assertions can follow at once. setUp installs this component in the application
 * and clears both cached singletons before each test.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import app.di.component.AppComponentImpl;
import app.di.module.ApiConfig;
import app.di.module.AppModule;
import app.di.module.GsonProvider;
import app.di.module.RetrofitProvider;
import app.di.module.QuestionApiProvider;
import app.di.module.SettingsProvider;
import app.ui.util.PreferenceStore;

import com.melravan.hyb.MyApplication;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city-code list is fetched at most once a calendar day, through CityCodeCache and
 * CityCodeCallback; the backend is answered in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class CityCodeCacheTest {
    /**
     * Counts the calls that reached the interceptor, that is, the fetches the cache actually made.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * One city in the list. The failure test replaces this before its first refresh.
     */
    private String reply = "{\"code\":200,\"success\":true,\"message\":\"ok\","
            + "\"data\":[{\"cityName\":\"深圳\",\"cityCode\":\"440300\"}]}";

    /** Runs each call, and so its callback, inside enqueue(). */
    private static final class DirectExecutor extends AbstractExecutorService {
        /**
         * Running the command on the caller's thread is what makes enqueue() synchronous here.
         */
        @Override public void execute(Runnable command) { command.run(); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    @Before
    public void setUp() {
        // Port 1 is never contacted: the interceptor returns a response without calling
        // chain.proceed(), so no connection is opened.
        ApiConfig config = new ApiConfig("http://127.0.0.1:1/");
        OkHttpClient client = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(new DirectExecutor()))
                .addInterceptor(chain -> {
                    requests.incrementAndGet();
                    // Each reply is a 200 carrying the current reply text as JSON, so success or
                    // failure is decided only by the body's code.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(reply, MediaType.get("application/json"))).build();
                })
                .build();
        AppComponentImpl component = new AppComponentImpl(new AppModule(), config);
        component.questionApiProvider = new QuestionApiProvider(config,
                new RetrofitProvider(config, new GsonProvider(config), () -> client, new SettingsProvider(config)));
        // Code under test reaches its API through the application's component, so replacing it
        // here routes CityCodeCache to the client above.
        MyApplication.instance.appComponent = component;
        // both singletons would otherwise keep the previous test's application
        CityCodeCache.instance = null;
        PreferenceStore.instance = null;
    }

    @Test
    public void theListIsFetchedOnceADayAndMatchesNamesThatContainACity() {
        CityCodeCache cache = CityCodeCache.getInstance();
        cache.refreshCityCodes(null);
        assertEquals(1, requests.get());
        // "深圳市" contains the listed name "深圳", so it matches. "上海市" contains no listed name, so an
        // empty string comes back.
        assertEquals("440300", cache.getCityCode("深圳市"));
        assertEquals("", cache.getCityCode("上海市"));

        // The same day again: the stored date is today, so no request is made and the count stays
        // 1.
        cache.refreshCityCodes(null);
        assertEquals(1, requests.get());

        // Writing a past day under "city_code_date" makes the stored list stale, so the next
        // refresh fetches again and the count rises to 2.
        PreferenceStore.getInstance().putValue("city_code_date", "2000-01-01");
        cache.refreshCityCodes(null);
        assertEquals(2, requests.get());
    }

    @Test
    public void aFailedReplyStoresNothingSoTheNextRefreshAsksAgain() {
        // With code 500, nothing is stored, not even the date. Both refreshes therefore hit the
        // network (count 2), and the list stays empty.
        reply = "{\"code\":500,\"success\":false,\"message\":\"busy\"}";
        CityCodeCache cache = CityCodeCache.getInstance();
        cache.refreshCityCodes(null);
        cache.refreshCityCodes(null);
        assertEquals(2, requests.get());
        assertEquals("", cache.getCityCode("深圳市"));
    }
}
