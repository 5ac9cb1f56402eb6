/*
 * Shared, stateless mapper from a Retrofit Response to a Boolean that is true only for status 200.
 * A 201 or a 204 gives false.
 */
package app.network.data;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class SuccessPredicate implements Function {
    public static final SuccessPredicate INSTANCE = new SuccessPredicate();

    @Override
    public final Object apply(Object v) {
        Response<ResponseBody> resp = (Response<ResponseBody>) v;
        return resp.code() == 200;
    }
}
