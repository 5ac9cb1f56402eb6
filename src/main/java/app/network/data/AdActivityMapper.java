package app.network.data;

import c.c.a.h_2;
import c.c.a.j.l_2;

import com.melravan.hyb.data.vo.BackendResponse;

import i.a.a.e.n_2;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class AdActivityMapper implements n_2 {
    public final ActivityRepository repository;

    @Override
    public final Object apply(Object v) throws IOException {
        ActivityRepository repository = this.repository;
        Response response = (Response) v;
        BackendResponse result;
        // Only a 200 with a body is parsed; every other case maps to null.
        if (response.code() == 200 && response.body() != null) {
            // string() reads the whole body and can be called only once per response.
            String json = ((ResponseBody) response.body()).string();
            // The token supplies the generic type BackendResponse<List<AdActivity>>, which a plain
            // class literal cannot carry.
            h_2 typeReference = new AdActivityListToken(repository);
            // No extra parse features are passed, so the defaults apply.
            c.c.a.j.d[] features = new c.c.a.j.d[0];
            TimeZone timeZone = c.c.a.a.a;
            result = (BackendResponse) c.c.a.a.c(json, typeReference.a, l_2.d_3, c.c.a.a.c_4, features);
        } else {
            result = null;
        }
        return result;
    }

    public AdActivityMapper(ActivityRepository putTransformers) {
        this.repository = putTransformers;
    }
}
