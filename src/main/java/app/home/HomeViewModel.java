/*
 * Backing data and actions for the home screen. init must run first, since most methods reach the
 * views through activity and its binding. init shows the phone, loads ads into the local table,
 * checks today's sign-in and fetches car info, and each reply is handled by its own callback
 * class. loadBanners and loadTopAd draw from the stored ads by location number, so they show
 * whatever the table holds when called. phone and balance feed data binding through
 * notifyPropertyChanged.
 */
package app.home;

import com.melravan.hyb.BR;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.data.dao.ActivityDao;
import app.data.dao.UserDao;
import app.databinding.HomeBannerBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.net.api.SignApi;
import app.net.api.UserAccountApi;
import app.net.api.VehicleApi;
import app.listeners.HomeAdClickListener;
import app.listeners.HomeBannerAdapter;
import app.listeners.HomeBannerClickListener;
import app.listeners.HomeCloseListener;
import app.network.data.ActivityRepository;
import app.network.data.AdActivityMapper;
import app.cache.UserInfoManager;
import app.ui.util.IoMainSchedulerTransformer;
import app.util.ImageLoader;
import ui.dialog.CarInfoDialog;

import androidx.databinding.BaseObservable;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.ui.activity.AdvertisementActivity;
import com.melravan.hyb.ui.activity.AskAndAnswerActivity;
import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeViewModel extends BaseObservable {

    /**
     * Set by init and null before that; every screen action goes through it.
     */
    public HomeActivity activity;

    public VehicleApi askRepository;
    public UserAccountApi userRepository;
    public UserDao accountRepository;
    /**
     * Local ad table, read by location number and rewritten by AdLoadCallback.
     */
    public ActivityDao adRepository;
    public QuestionApi cityCodeRepository;

    public SignApi signRepository;


    public User user;

    public HomeViewModel() {
        // Every dependency comes from the app component, so MyApplication must be set up before
        // this constructor runs.
        AppComponentImpl appComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        askRepository = appComponent.vehicleApiProvider.get();
        userRepository = appComponent.userAccountApiProvider.get();
        accountRepository = appComponent.userDaoProvider.get();
        adRepository = appComponent.activityDaoProvider.get();
        cityCodeRepository = appComponent.questionApiProvider.get();
        signRepository = appComponent.signApiProvider.get();
    }

    /**
     * Stays empty until refreshData finds a signed-in user.
     */
    public String phone = "";

    /**
     * This text is shown until BalanceUpdateListener replaces it.
     */
    public String balance = "0";

    /**
     * Called by HomeActivity.initData: shows the user, then fetches the ads (the banner and top ad
     * are drawn from them), today's sign-in state and the car info.
     */
    public void init(HomeActivity activity) {
        this.activity = activity;
        // Done first so the phone shows while the requests below are pending.
        refreshData();
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        activityRepository.api.listActivities()
                .map(new AdActivityMapper(activityRepository))
                .compose(IoMainSchedulerTransformer.INSTANCE)
                .subscribe(new AdLoadCallback(this), new HomeErrorHandler(this));
        // The sign-in and vehicle requests are independent of the ad request, and their replies
        // may arrive in any order.
        signRepository.isCheckedIn().enqueue(new SignReminderCallback(this));
        askRepository.getVehicles().enqueue(new CarInfoCallback(this));
    }

    /**
     * Re-reads the signed-in user, whose telephone is shown at the top.
     */
    public void refreshData() {
        user = MyApplication.instance.getCurrentUser();
        if (user != null) {
            // With no user, the previous phone value stays, though the binding is still notified.
            phone = user.telephone;
        }
        notifyPropertyChanged(BR.phone);
    }

    /**
     * Fetches the account; BalanceUpdateListener shows the balance.
     */
    public void refreshBalance() {
        UserInfoManager.getInstance().fetchUserInfo(new BalanceUpdateListener(this));
    }


    public void openAdvertisement(AdActivity ad) {
        Intent intent = new Intent(activity, AdvertisementActivity.class);
        Bundle bundle = new Bundle();
        // The whole ad is passed as a serializable extra under the key "AdActivity".
        bundle.putSerializable("AdActivity", ad);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Static, and takes the view model as an argument. With no car info stored, it opens
     * CarInfoDialog; otherwise it goes straight to AskRoadActivity.
     */
    public static void askHelp(HomeViewModel viewModel) {
        if (MyApplication.instance.getCarInfo() == null) {
            CarInfoDialog carInfoDialog = new CarInfoDialog(viewModel.activity, new AskHelpListener(viewModel));
            AlertDialog mDialog = carInfoDialog.dialog;
            // The dialog's AlertDialog may be null, in which case nothing is shown.
            if (mDialog != null) {
                mDialog.show();
            }
        } else {
            Intent askRoadIntent = new Intent(viewModel.activity, AskRoadActivity.class);
            viewModel.activity.startActivity(askRoadIntent);
        }
    }

    public void openAskAndAnswer() {
        // Analytics event "2-6" is logged before the screen opens.
        MobclickAgent.onEvent(activity, "2-6");
        Intent intent = new Intent(activity, AskAndAnswerActivity.class);
        activity.startActivity(intent);
    }

    public final void loadBanners() {
        HomeActivity homeActivity = activity;
        // Location 3 rows fill the banner carousel.
        List<AdActivity> ads = adRepository.getByLocation(3);
        HomeBannerBaseBinding binding = homeActivity.binding;
        if (ads != null && !ads.isEmpty()) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.bannerFrame.setVisibility(View.GONE);
            binding.banner.setAdapter(new HomeBannerAdapter(homeActivity, ads));
            binding.banner.setOnBannerListener(new HomeBannerClickListener(homeActivity));
        } else {
            // INVISIBLE keeps the banner's space in the layout while the fallback frame shows,
            // whereas GONE would collapse it.
            binding.banner.setVisibility(View.INVISIBLE);
            binding.bannerFrame.setVisibility(View.VISIBLE);
        }
    }

    public final void loadTopAd() {
        // Location 4 supplies the top ad; with no rows, rlOrder keeps whatever visibility it had.
        List<AdActivity> ads = adRepository.getByLocation(4);
        if (ads == null || ads.isEmpty()) {
            return;
        }
        AdActivity ad2 = ads.get(0);
        HomeActivity homeActivity = activity;
        HomeBannerBaseBinding binding = homeActivity.binding;
        if (ad2 == null) {
            binding.rlOrder.setVisibility(View.GONE);
        } else {
            binding.rlOrder.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(homeActivity, ad2.getIconLink(), R.mipmap.ic_pic_default, binding.ivService);
            // ivScan gets the close handler, and ivService opens the ad when tapped.
            binding.ivScan.setOnClickListener(new HomeCloseListener(homeActivity));
            binding.ivService.setOnClickListener(new HomeAdClickListener(homeActivity, ad2));
        }
    }
}
