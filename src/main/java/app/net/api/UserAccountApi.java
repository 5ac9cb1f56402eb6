package app.net.api;

import com.melravan.hyb.bean.RewardInfo;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.data.vo.MonthPoints;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

// 用户帐户
public interface UserAccountApi {
    // 获取用户账户信息
    @GET("/freight/twUser/account")
    Call<BackendResponse<User>> getAccount();

    // 修改用户头像
    @POST("/freight/twUser/modifyAvatar")
    Call<BackendResponse<String>> modifyAvatar(@Body
                                                       MultipartBody file);

    // 获取用户个人信息
    @GET("/freight/twUser/getUserInfo")
    Call<BackendResponse<User>> getUserInfo();

    // 修改用户个人信息
    @POST("/freight/twUser/updateUserInfo")
    Call<BackendResponse<RewardInfo>> updateUserInfo(@Body
                                                             Map<String, Object> map);

    // 积分详情
    @GET("/freight/points/detail")
    Call<BackendResponse<List<MonthPoints>>> getPointsDetail(@Query("pageNo")
                                                                     int pageNo, @Query("pageSize")
                                                                             int pageSize, @Query("type")
                                                                             int type);
}
