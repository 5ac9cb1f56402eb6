/*
 * RxJava Function that turns a raw Retrofit Response from the activity list into a
 * BackendResponse<List<AdActivity>> parsed with fastjson. It returns null when the status isn't
 * 200 or there is no body.
 */
package app.network.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import com.melravan.hyb.data.vo.BackendResponse;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class AdActivityMapper implements Function {
    public final ActivityRepository repository;

    @Override
    public final Object apply(Object v) throws IOException {
        ActivityRepository repository = this.repository;
        Response response = (Response) v;
        BackendResponse result;
        // Only exactly 200 is parsed; a 204 or a 500 falls through to null.
        if (response.code() == 200 && response.body() != null) {
            // string() reads and consumes the whole body, so the body can't be read again after
            // this.
            String json = ((ResponseBody) response.body()).string();
            TypeReference typeReference = new AdActivityListToken(repository);
            Feature[] features = new Feature[0];
            TimeZone timeZone = JSON.defaultTimeZone;
            // The type captured by AdActivityListToken gives fastjson the full generic type, so
            // the list elements become AdActivity objects.
            result = (BackendResponse) JSON.parseObject(json, typeReference.getType(), ParserConfig.global, JSON.DEFAULT_PARSER_FEATURE, features);
        } else {
            result = null;
        }
        return result;
    }

    public AdActivityMapper(ActivityRepository putTransformers) {
        this.repository = putTransformers;
    }
}
