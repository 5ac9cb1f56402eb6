/*
 * Backs the personal-details screen and saves one profile field at a time. updateProfile sends the
 * user id, the current username and the field picked by type, and shows a loading dialog. On a
 * reply with data it copies the change into the current user, stores that user through the user
 * info manager and shows the points dialog when a reward is returned. showRewardDialog is static
 * so that callbacks such as the reward check can also raise it.
 */
package app.home;

import android.text.Spanned;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.IdentityBean;
import com.melravan.hyb.bean.RewardInfo;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.PersonalActivity;
import com.umeng.analytics.MobclickAgent;

import app.cache.CityCodeCache;
import app.cache.UserInfoManager;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.net.api.UserAccountApi;
import app.ui.util.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalViewModel extends BaseObservable {
    public String username = "";
    public QuestionApi userRepository;

    public UserAccountApi repository;

    public String city;
    public String identity = "";
    /**
     * Text shown for the chosen city; the city field holds the bare city name used for the code
     * lookup.
     */
    public String cityName = "";
    public String remark = "";
    public List<IdentityBean> identities = new ArrayList<>();
    public MutableLiveData<String> liveData = new MutableLiveData<>();
    public PersonalActivity activity;

    public PersonalViewModel() {
        super();
        AppComponentImpl repository = (AppComponentImpl) MyApplication.instance.appComponent;
        this.repository = repository.userAccountApiProvider.get();
        this.userRepository = repository.questionApiProvider.get();
    }

    public static void showRewardDialog(PersonalViewModel viewModel) {
        DialogManager manager = DialogManager.getInstance();
        SpannableString content = new SpannableString("恭喜您获得100积分");
        // Characters 5 to 10 cover "100积分". These offsets must change along with the text.
        content.setSpan(new ForegroundColorSpan(viewModel.activity.getResources().getColor(R.color.c_ff5e34)), 5, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        manager.showContentDialog(viewModel.activity, "资料已完善", content, "赚取更多积分", new BackClickListener(viewModel));
    }

    /**
     * type selects the field: 1 sends only id and username, 2 identity, 3 gender, and 4 the city
     * plus its code looked up from city; any other value sends just id and username. value must be
     * an Integer for 2 and 3 and a String for 4, because the reply handler casts it.
     */
    public void updateProfile(int type, Object value) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("id", MyApplication.instance.getCurrentUser().id);
        request.put("username", username);
        String cityCode = "";
        switch (type) {
            case 1:
                break;
            case 2:
                request.put("identity", value);
                break;
            case 3:
                request.put("gender", value);
                break;
            case 4:
                cityCode = CityCodeCache.getInstance().getCityCode(city);
                request.put("city", value);
                request.put("cityCode", cityCode);
                break;
            default:
                break;
        }
        DialogManager.getInstance().showLoading(activity);
        // A final copy, so the callback below can read the code computed in the switch.
        String finalCityCode = cityCode;
        repository.updateUserInfo(request).enqueue(new Callback<BackendResponse<RewardInfo>>() {
            @Override
            public void onResponse(Call<BackendResponse<RewardInfo>> call, Response<BackendResponse<RewardInfo>> response) {
                DialogManager.getInstance().dismissLoading();
                // A reply counts as saved when it has a body with data; the local user is then
                // updated to match and written to the store before any reward dialog appears.
                if (response.body() != null && response.body().data != null) {
                    if (type == 1) {
                        MobclickAgent.onEvent(activity, "6-8");
                        MobclickAgent.onEvent(activity, "6-9");
                        MyApplication.instance.getCurrentUser().name = username;
                    } else if (type == 2) {
                        MyApplication.instance.getCurrentUser().identity = (Integer) value;
                    } else if (type == 3) {
                        MyApplication.instance.getCurrentUser().gender = (Integer) value;
                    } else if (type == 4) {
                        MyApplication.instance.getCurrentUser().city = (String) value;
                        MyApplication.instance.getCurrentUser().cityCode = finalCityCode;
                    }
                    UserInfoManager.getInstance().accountApi.insert(MyApplication.instance.getCurrentUser());
                    // Only a positive reward opens the points dialog.
                    if (response.body().data.getReward() > 0) {
                        showRewardDialog(PersonalViewModel.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<BackendResponse<RewardInfo>> call, Throwable t) {
                // On a network failure the local user is left unchanged.
                DialogManager.getInstance().dismissLoading();
                Toast.makeText(activity, "保存失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
