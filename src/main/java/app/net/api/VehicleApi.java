package app.net.api;

import com.melravan.hyb.bean.CarInfoBean;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*
 * 车辆API接口
 */
public interface VehicleApi {

    // 新增车辆
    @POST("/freight/twVehicle/saveVehicle")
    Call<BackendResponse<String>> saveVehicle(@Body Map<String, Object> query);

    // 获取车辆列表
    @GET("/freight/twVehicle/getVehicle")
    Call<BackendResponse<List<CarInfoBean>>> getVehicles();
}
