package app.di.module;

import static org.junit.Assert.assertEquals;

import app.net.api.QuestionApi;

import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.bean.CityCodeInfo;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Retrofit;

/**
 * The API services as the DI modules build them: one Retrofit on ApiConfig's base URL with the
 * Gson converter, replies parsed into the beans under the backend's keys.
 */
public class ApiProvidersTest {
    private final AtomicReference<Request> sent = new AtomicReference<>();

    private QuestionApi questionApi(String reply) {
        ApiConfig config = new ApiConfig("http://127.0.0.1:1/ignored/");
        Provider<OkHttpClient> client = () -> new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(reply, MediaType.get("application/json"))).build();
        }).build();
        Provider<Retrofit> retrofit = new RetrofitProvider(config, new GsonProvider(config), client, new SettingsProvider(config));
        return new SearchApiProvider(config, retrofit).get();
    }

    @Test
    public void pathsAreAbsoluteOnTheBaseHost() throws Exception {
        questionApi("{\"code\":200,\"success\":true,\"data\":[]}").listAnswers(8, 1, 20).execute();
        assertEquals("http://127.0.0.1:1/freight/answer/list?id=8&pageNo=1&pageSize=20", sent.get().url().toString());
    }

    @Test
    public void repliesParseIntoTheBeansUnderTheBackendKeys() throws Exception {
        BackendResponse<List<CityCodeInfo>> cities = questionApi("{\"code\":200,\"subCode\":\"0\",\"success\":true,"
                + "\"message\":\"ok\",\"data\":[{\"cityName\":\"深圳\",\"cityCode\":\"440300\"}]}").getCities().execute().body();
        assertEquals(200, cities.code);
        assertEquals("深圳", cities.data.get(0).getCityName());
        assertEquals("440300", cities.data.get(0).getCityCode());

        Answer answer = questionApi("{\"code\":200,\"success\":true,\"data\":[{\"id\":3,\"user\":{\"nickName\":\"n\","
                + "\"headImgUrl\":\"h.png\",\"merit\":2},\"content\":\"c\",\"createTime\":\"2024-01-02 03:04:05\","
                + "\"pic\":[\"p.jpg\"],\"notice\":{\"title\":\"t\",\"outLink\":\"o\",\"img\":\"i\"},\"status\":\"1\","
                + "\"reward\":\"20\",\"question\":{\"questionId\":8,\"content\":\"q\"}}]}")
                .getMyAnswers(1, 20).execute().body().data.get(0);
        assertEquals(3, answer.getId());
        assertEquals("n", answer.getAnswerer().getNickName());
        assertEquals("h.png", answer.getAnswerer().getAvatar());
        assertEquals("p.jpg", answer.getImageUrl().get(0));
        assertEquals("o", answer.getNotice().getOutLink());
        assertEquals("1", answer.getStatus());
        assertEquals(8, answer.getQuestion().getId());
    }
}
