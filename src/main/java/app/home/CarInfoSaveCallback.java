/*
 * Once the car-info save request gets any response, copies the edited vehicle fields from the view
 * model into the application's car info, creating it if none exists, then leaves the screen. With
 * selectedTab 1 it opens the ask-road screen and finishes. With any other tab it returns result
 * code 1 to the caller and finishes.
 */
package app.home;

import android.content.Intent;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.CarInfoBean;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.AskRoadActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoSaveCallback implements Callback<BackendResponse<String>> {
    public final CarInfoViewModel viewModel;

    public CarInfoSaveCallback(CarInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        CarInfoViewModel model = this.viewModel;
        CarInfoBean carInfo = MyApplication.instance.getCarInfo();
        if (carInfo == null) {
            carInfo = new CarInfoBean();
        }
        // The plate is the province prefix plus the typed number in upper case, e.g. 浙 and a12345
        // give 浙A12345.
        carInfo.setPlate(model.defaultProvince + model.plateNumberLive.getValue().toUpperCase());
        carInfo.setPlateColor(model.plateColor);
        carInfo.setVehicle(model.vehicle);
        // Each size field's text must parse as a double, or Double.valueOf throws before the car
        // info is stored.
        carInfo.setWeight(Double.valueOf(model.weightLive.getValue()));
        carInfo.setMload(Double.valueOf(model.mloadLive.getValue()));
        carInfo.setLength(Double.valueOf(model.lengthLive.getValue()));
        carInfo.setWidth(Double.valueOf(model.widthLive.getValue()));
        carInfo.setHeight(Double.valueOf(model.heightLive.getValue()));
        carInfo.setAxleNumber(model.axleNumber);
        carInfo.setEmitStand(model.emitStand);
        carInfo.setEnergy(model.energy);
        MyApplication.instance.setCarInfo(carInfo);

        if (viewModel.selectedTab == 1) {
            Intent intent = new Intent(viewModel.activity, AskRoadActivity.class);
            viewModel.activity.startActivity(intent);
            viewModel.activity.finish();
        } else {
            viewModel.activity.setResult(1);
            viewModel.activity.finish();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
    }
}
