/*
 * Robolectric tests that start HomeActivity against the server inherited from SignedInTest, and
 * check what the dashboard shows and where each click leads. Each test first seeds data through
 * the app's own API providers or through addAd, then builds the activity. It polls with waitUntil,
 * because the screen loads its data asynchronously. Navigation is checked by popping intents from
 * the activity's shadow in start order, so each click is paired with its own
 * getNextStartedActivity before the next click. askForHelp holds the shared entry click for the
 * three ask-for-help outcomes.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.CarInfoBean;
import com.melravan.hyb.ui.widget.dialog.AdvertisementDialog;
import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import app.databinding.HomePageBinding;
import app.di.component.AppComponentImpl;
import app.ui.util.PreferenceStore;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends SignedInTest {

    /**
     * Registers an ad on the server at the given location and returns the id the server assigned.
     * The icon path is built from the name, so "popup" gives files/popup.png. Tests compare the
     * returned id with ids found in intents and preferences.
     */
    private long addAd(int location, String name, String h5Link) {
        StandInServer.Ad ad = new StandInServer.Ad();
        ad.location = location;
        ad.name = name;
        ad.iconLink = "files/" + name + ".png";
        ad.h5Link = h5Link;
        return server.addActivity(ad);
    }

    /**
     * Casts the application's component to its concrete class, so tests can reach the API
     * providers and call the server directly, outside any screen.
     */
    private AppComponentImpl component() {
        return (AppComponentImpl) MyApplication.instance.appComponent;
    }

    /**
     * Name, balance, banner, top ad and its close, the popup ad, the sign-in reminder and the car info, all from the
     * server; a banner slide and the popup ad open their pages, the popup's id is remembered.
     */
    @Test
    public void theDashboardShowsTheUserAdsBalanceAndReminder() throws Exception {
        // Only the popup's id is kept, because it is the one checked later in the started intent
        // and under the ad2 preference.
        long popupId = addAd(2, "popup", "http://ads.example/popup");
        addAd(3, "banner1", "http://ads.example/b1");
        addAd(3, "banner2", "http://ads.example/b2");
        addAd(4, "top", "http://ads.example/top");
        // All of this is seeded before the activity is built, so the dashboard's first load
        // already sees the profile change and the saved vehicle.
        Map<String, Object> profile = new HashMap<>();
        profile.put("gender", 1);
        component().userAccountApiProvider.get().updateUserInfo(profile).execute(); // 100 points
        Map<String, Object> car = new HashMap<>();
        car.put("plate", "粤B12345");
        car.put("vehicle", "重型半挂牵引车");
        component().vehicleApiProvider.get().saveVehicle(car).execute();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test waits for all four loads together, since the popup ad, the confirm popup, the
        // car info and the balance each arrive on their own. Asserting earlier would race them.
        waitUntil(() -> shownPopup(AdvertisementDialog.class) != null && shownPopup(ConfirmPopupView.class) != null
                && MyApplication.instance.getCarInfo() != null && "100积分".contentEquals(home.binding.tvBalance.getText()));

        assertEquals(user.telephone, home.binding.tvName.getText().toString());
        assertEquals(View.VISIBLE, home.binding.banner.getVisibility());
        // With location-3 ads present, the banner shows and its frame stays hidden, and the
        // repository holds both banner ads.
        assertEquals(View.GONE, home.binding.bannerFrame.getVisibility());
        assertEquals(2, home.viewModel.adRepository.getByLocation(3).size());
        assertEquals(View.VISIBLE, home.binding.rlOrder.getVisibility());
        assertEquals("粤B12345", MyApplication.instance.getCarInfo().getPlate());

        // ViewPager2 hosts its pages in an inner RecyclerView at child 0, so the first slide is
        // reached through that view to click it.
        RecyclerView slides = (RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
        slides.getChildAt(0).performClick();
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), banner.getComponent().getClassName());
        // The extra carries the clicked ad, so location 3 shows that a banner ad was opened rather
        // than the popup or the top ad.
        assertEquals(3, ((AdActivity) banner.getSerializableExtra("AdActivity")).getLocation());

        // The scan icon acts as the top ad's close here: after it is clicked, rlOrder is gone.
        home.binding.ivScan.performClick();
        assertEquals(View.GONE, home.binding.rlOrder.getVisibility());

        AdvertisementDialog popup = shownPopup(AdvertisementDialog.class);
        popup.findViewById(R.id.iv_ad).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(popupId, ((AdActivity) opened.getSerializableExtra("AdActivity")).getId());
        // The default of -1 cannot match a server id, so the assertion passes only if the popup's
        // id was really stored under ad2.
        assertEquals(popupId, PreferenceStore.getInstance().preferences.getLong("ad2", -1));
    }

    /** The home screen's entries not opened by the other tests open the screens their click map names. */
    @Test
    public void theOtherHomeEntriesOpenTheirScreens() {
        // No data is seeded here. Idling the main looper lets posted setup run before the clicks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomePageBinding binding = (HomePageBinding) home.binding;
        // entries and screens are parallel arrays: index i pairs a view with the activity it must
        // start, for example tvName with MeActivity. mboundView10 is the data binding field for a
        // view that has no id.
        View[] entries = {binding.tvName, binding.ivSetting, binding.ivMessage, binding.mboundView10};
        Class<?>[] screens = {MeActivity.class, AskAndAnswerActivity.class, AdvertisementActivity.class, ServiceActivity.class};
        // Each click is followed at once by popping its intent, so the loop checks clicks and
        // starts one to one.
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The top ad opens the ad page: its questionnaire gets the telephone, and the click is counted on the server. */
    @Test
    public void anAdOpensItsPageAndRecordsTheClick() {
        // A top-location ad whose page is expected to receive the user's telephone as a query
        // parameter.
        long id = addAd(4, "survey", "http://ads.example/questionnaire");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // rlOrder turning visible signals that the top ad has loaded. ivService then opens it.
        waitUntil(() -> home.binding.rlOrder.getVisibility() == View.VISIBLE);

        home.binding.ivService.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is replayed into a real AdvertisementActivity, as the system would
        // do, so its WebView load and its click report can be observed.
        AdvertisementActivity page = Robolectric.buildActivity(AdvertisementActivity.class, opened).setup().get();
        assertEquals("http://ads.example/questionnaire?telephone=" + user.telephone,
                shadowOf(page.binding.adWebView).getLastLoadedUrl());
        // The click is reported to the server asynchronously, so the count is polled. A count of
        // exactly 1 means it was recorded once.
        waitUntil(() -> server.getClicks(id) == 1);

        page.binding.backIcon.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Builds home and clicks the ask-for-help entry, mboundView8. The three tests below differ
     * only in what they set up first: an open question, no car info, or local car info.
     */
    private HomeActivity askForHelp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((HomePageBinding) home.binding).mboundView8.performClick();
        return home;
    }

    /** Ask for help with an open question of mine: the warning sends me to my questions. */
    @Test
    public void anOpenQuestionSendsMeToMyQuestions() throws Exception {
        Map<String, Object> question = new HashMap<>();
        question.put("content", "前方限高吗");
        question.put("city", "深圳");
        question.put("cityCode", "440300");
        // A question posted before the screen opens is the open question that makes asking show a
        // warning instead of the form.
        component().questionApiProvider.get().postQuestion(question).execute();

        HomeActivity home = askForHelp();
        waitUntil(() -> shownPopup(NiceContentDialog.class) != null);
        shownPopup(NiceContentDialog.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals(AskAndAnswerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ask for help without car info: the dialog offers the car form, which then goes on to the question (action 1). */
    @Test
    public void withoutCarInfoTheDialogOffersTheCarForm() {
        HomeActivity home = askForHelp();
        // This case uses a platform AlertDialog rather than a popup view, so it is found through
        // ShadowAlertDialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_right).performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), form.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing extra cannot pass as action 1.
        assertEquals(1, form.getIntExtra("action", 0));
    }

    /** Ask for help with car info and no open question: straight to the question form. */
    @Test
    public void withCarInfoAskingOpensTheQuestionForm() {
        // An empty CarInfoBean set on the application is enough for this path to open the question
        // form, with no vehicle saved on the server.
        MyApplication.instance.setCarInfo(new CarInfoBean());
        HomeActivity home = askForHelp();
        // peekNextStartedActivity leaves the intent in the queue, so the following get still
        // returns it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(AskRoadActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
