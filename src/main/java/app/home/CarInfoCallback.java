/*
 * Keeps the first vehicle from the server reply as the app-wide car info. HomeViewModel.askHelp
 * checks that value before opening the ask-road screen.
 */
package app.home;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.CarInfoBean;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoCallback implements Callback<BackendResponse<List<CarInfoBean>>> {
    public final HomeViewModel viewModel;

    public CarInfoCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<List<CarInfoBean>>> call, Response<BackendResponse<List<CarInfoBean>>> response) {
        if (response.body() != null) {
            List<CarInfoBean> carBeanList = response.body().data;
            // When there is no data, the stored car info is left unchanged.
            if (carBeanList == null) {
                return;
            }

            // An empty list also leaves it unchanged; when there are several entries, only index 0
            // is kept.
            if (carBeanList.size() > 0) {
                MyApplication.instance.setCarInfo(carBeanList.get(0));
            }

        }
    }

    @Override
    public void onFailure(Call<BackendResponse<List<CarInfoBean>>> call, Throwable t) {
    }
}
