package app.net.api;

import com.melravan.hyb.data.vo.BackendResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

// 用户信息API接口
public interface UserApi {
    // 登录
    @POST("/freight/twUser/login")
    Call<BackendResponse<String>> login(@Body Map<String, Object> query);

    // 发送验证码
    @POST("/freight/twUser/sendCode")
    Call<BackendResponse<String>> sendCode(@Query("telephone") String telephone);

    // 查询用户名
    @POST("/freight/twUser/checkUsername")
    Call<BackendResponse<Integer>> checkUsername(@Query("username") String username);

    // 注册用户
    @POST("/freight/twUser/register")
    Call<BackendResponse<String>> register(@Body Map<String, Object> query);
}
