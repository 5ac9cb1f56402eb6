package app.net.api;

import com.melravan.hyb.bean.InviteInfo;
import com.melravan.hyb.bean.SignTaskInfo;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

//  签到API接口
public interface SignApi {
    // 签到
    @GET("/freight/twUser/sign")
    Call<BackendResponse<String>> sign();

    // 查询签到任务列表
    @GET("/freight/activity/list")
    Call<BackendResponse<List<SignTaskInfo>>> listSignTasks();

    // 查询邀请信息
    @GET("/freight/points/invite")
    Call<BackendResponse<InviteInfo>> getInviteInfo(@Query("openId")
                                                            String openId);

    // 查询是否已签到
    @GET("/freight/twUser/isCheckIn")
    Call<BackendResponse<String>> isCheckedIn();

    // 查询连续签到天数
    @GET("/freight/twUser/getSignCount")
    Call<BackendResponse<Integer>> getSignCount();
}
