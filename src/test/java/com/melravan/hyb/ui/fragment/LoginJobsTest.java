/*
 * Each test starts a fresh app and routes RxJava's computation scheduler to a TestScheduler, so
 * the splash and SMS countdowns move only when advance is called. It then builds MainActivity and
 * walks its navigation graph. The helpers build on one another: toLogin passes the splash,
 * toSmsCode enters a number and asks for a code, and toLoginName types the right code for a number
 * not yet registered. register and storeSession set up accounts on the server, and in the local
 * store, before the screens run. Codes and tokens are read back from the server object.
 */
package com.melravan.hyb.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrivacyAgreementBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.ui.util.PreferenceStore;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.melravan.hyb.ui.activity.ServiceActivity;
import com.melravan.hyb.ui.activity.WebViewActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, consent and login, each run from MainActivity against the stand-in server: the
 * splash with its ad and session restore, first-run consent, one-click login, phone + SMS code
 * login, sign-up, the agreement pages and the forced re-login on 401.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerTest {

    /** The countdowns (splash, SMS resend) run on RxJava's computation scheduler: moved by hand. */
    private TestScheduler clock;

    @Before
    public void setUp() {
        freshApp();
        // Installed before any activity is built, so every countdown started during the test runs
        // on this clock.
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Removes the handler; without it, later tests in the JVM would run their countdowns on a
        // clock nobody advances.
        RxJavaPlugins.reset();
    }

    // ---------- jobs

    @Test
    public void splashShowsItsAdRestoresTheSessionStoresTheAdsAndGoesHome() throws Exception {
        // The session is stored first, so the splash takes the logged-in branch.
        User user = storeSession("13800000011", "老张");
        // A stored location-1 ad that the server does not offer; the empty check below proves the
        // fetched list replaced it.
        AdActivity splash = new AdActivity();
        splash.setId(900);
        splash.setLocation(1);
        splash.setIconLink(server.baseUrl() + "files/none.png");
        ((AppComponentImpl) MyApplication.instance.appComponent).activityDaoProvider.get().insert(Collections.singletonList(splash));
        // The server offers a single ad, at location 3.
        addAd(3, "横幅");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WelcomeFragment welcome = (WelcomeFragment) current(activity);
        assertEquals(View.VISIBLE, welcome.binding.headerLayout.getVisibility());
        // Logged in: the ads are fetched and replace the stored ones.
        waitUntil(() -> welcome.adRepository.getByLocation(3).size() == 1);
        assertTrue(welcome.adRepository.getByLocation(1).isEmpty());

        // Skipping makes the clock advance unnecessary; home is started at once.
        welcome.binding.headerTitle.performClick(); // skip the ad's countdown
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.telephone, MyApplication.instance.getCurrentUser().telephone);
        // The restored token must be the one the server issued at registration.
        assertEquals(server.tokenOf(user.telephone), MyApplication.instance.getToken().getToken());
    }

    @Test
    public void firstRunConsentAgreedStoresItAndGoesToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No consent is stored, so after the 3-second splash the consent sheet shows.
        Dialog sheet = consentSheet();
        // Every permission is granted up front, so agreeing goes straight to login without asking;
        // the next test leaves them ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        sheet.findViewById(R.id.tv_agree).performClick();
        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.login);

        assertFalse(sheet.isShowing());
        assertTrue(PreferenceStore.getInstance().preferences.getBoolean("hasHandleProtocol", false));
    }

    /** With a permission still to ask, agreeing opens the permission library's activity, which the app declares. */
    @Test
    public void firstRunConsentAgreedAsksForThePermissionsStillToAsk() {
        // With checkActivities on, starting an activity the manifest does not declare fails, so
        // the assertion below also proves the declaration.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentSheet().findViewById(R.id.tv_agree).performClick();
        assertEquals("com.yanzhenjie.permission.bridge.BridgeActivity", waitForStart(activity).getComponent().getClassName());
    }

    @Test
    public void firstRunConsentDeclinedClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog sheet = consentSheet();
        // The binding is taken from the tag data binding keeps on its root view, which is the
        // agree button's parent.
        PrivacyAgreementBinding binding = (PrivacyAgreementBinding) ((View) sheet.findViewById(R.id.tv_agree).getParent())
                .getTag(androidx.databinding.library.R.id.dataBinding);
        // Clicking the description is the decline action here: the app finishes and no consent is
        // stored.
        binding.tvDescription.performClick();

        assertTrue(activity.isFinishing());
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("hasHandleProtocol", false));
    }

    @Test
    public void oneClickLoginWithTheStoredAccountAndSwitchingToThePhoneForm() throws Exception {
        User user = storeSession("13800000012", "老李");
        // isLogin is false while the user and token stay stored, which makes login offer one-click
        // with the stored number.
        PreferenceStore.getInstance().putValue("isLogin", false); // logged out, account kept

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = toLogin(first);
        assertEquals(View.VISIBLE, login.binding.clLoginOneClick.getVisibility());
        assertEquals(user.telephone, login.binding.tvPhone.getText().toString());
        login.binding.tvSwitchAccount.performClick();
        assertEquals(View.VISIBLE, login.binding.clLoginNormal.getVisibility());
        assertEquals(View.INVISIBLE, login.binding.clLoginOneClick.getVisibility());

        // A second MainActivity is built because the first has been switched to the phone form.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        toLogin(second).binding.btnOneClickLogin.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.tokenOf(user.telephone), MyApplication.instance.getToken().getToken());
    }

    @Test
    public void phoneAndSmsCodeLoginStoresTheUserAndGoesHome() throws Exception {
        register("13800000013", "老王");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsCodeFragment sms = toSmsCode(activity, "13800000013");
        assertEquals("13800000013", sms.binding.phoneText.getText().toString());
        // The countdown shows 60 before the clock moves.
        assertEquals("60", sms.binding.timeCountText.getText().toString());
        android.view.ViewGroup boxes = (android.view.ViewGroup) sms.binding.verifyCodeView.getChildAt(0);
        // The first box's left edge and the sixth box's right edge must both lie within the row.
        assertTrue(boxes.getChildAt(0).getLeft() >= 0 && boxes.getChildAt(5).getRight() <= boxes.getWidth()); // all six fit

        // The countdown runs out, the code is sent again.
        String firstCode = server.lastCode("13800000013");
        // Sixty seconds run the countdown out, and the resend option appears.
        advance(60);
        assertEquals(View.VISIBLE, sms.binding.resendText.getVisibility());
        sms.binding.resendText.performClick();
        waitUntil(() -> !firstCode.equals(server.lastCode("13800000013")));
        assertEquals(View.GONE, sms.binding.resendText.getVisibility());

        sms.binding.cantReceiveText.performClick();
        assertEquals(ServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The number is registered, so the right code logs straight in instead of going to the
        // nickname screen.
        typeCode(sms, server.lastCode("13800000013"));
        Intent home = waitForStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The DAOs are reached through the fragment's fields; after freshApp the only entry is
        // this login.
        assertEquals("13800000013", sms.userDao.getAll().get(0).telephone);
        assertEquals(server.tokenOf("13800000013"), sms.tokenDao.getAll().get(0).getToken());
    }

    @Test
    public void signUpWithNicknameAndIdentityCreatesTheAccount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The number is unregistered, so the right code leads to the nickname screen.
        LoginNameFragment name = toLoginName(activity, "13800000014");
        name.binding.editText.setText("小刘");
        name.binding.tvFirst.performClick();
        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.loginIdentity);

        LoginIdentityFragment identity = (LoginIdentityFragment) current(activity);
        RecyclerView list = identity.binding.vpIdentity;
        // Six identities are offered; the one at position 2 is picked, and the stored identity
        // below is expected to equal 2.
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // After a pick, the title's subtitle shows the finish label, and clicking it completes
        // sign-up.
        assertEquals("完成", identity.binding.titleBack.subtitle.getText().toString());
        identity.binding.titleBack.subtitle.performClick();

        Intent home = waitForStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        User stored = identity.userDao.getAll().get(0);
        assertEquals("小刘", stored.name);
        assertEquals(2, stored.identity);
        assertEquals(server.tokenOf("13800000014"), identity.tokenDao.getAll().get(0).getToken());
    }

    @Test
    public void agreementLinkOpensThePageFromTheServer() throws Exception {
        // Consent is stored, so no sheet blocks the way to login.
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = toLogin(main);
        // Clicks the clickable span over the privacy link text, as a tap on it would.
        clickLink(login.binding.tvAgreement, "《隐私协议》");
        Intent intent = shadowOf(main).getNextStartedActivity();

        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity page = controller.get();
        // The page URL is built on the server's base URL.
        assertEquals(server.baseUrl() + "user_privacy_agreement.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        // In this screen the container's click acts as back.
        page.binding.container.performClick(); // back
        assertTrue(page.isFinishing());
    }

    @Test
    public void expiredTokenLogsOutAndStartsMainActivityAgain() throws Exception {
        storeSession("13800000015", "老赵");
        // The stored token is swapped for one the server never issued, while the user stays
        // stored.
        MyApplication.instance.tokenDao.deleteAll();
        MyApplication.instance.tokenDao.insert(new Token("expired")); // a token the server does not know

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds pass the splash; the logged-in branch goes home without checking the token
        // first.
        advance(3);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Home's first request is rejected, and the expiry popup appears asynchronously inside a
        // dialog, so the wait searches the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && popup(ShadowDialog.getLatestDialog()) != null);
        ConfirmPopupView popup = popup(ShadowDialog.getLatestDialog());
        assertEquals("登录已过期，请重新登录", popup.content.toString());
        // The confirm listener is invoked directly rather than clicking the popup's button.
        popup.confirmListener.onConfirm();

        assertTrue(MyApplication.instance.userDao.getAll().isEmpty());
        assertTrue(MyApplication.instance.tokenDao.getAll().isEmpty());
        // The default is true, so a missing key fails the check instead of passing it.
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("isLogin", true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The first MainActivity is finishing too, not only the home screen that saw the expiry.
        assertTrue(main.isFinishing());
    }

    // ---------- the checks the code makes

    @Test
    public void aPhoneNumberOfTheWrongLengthKeepsTheButtonOff() {
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        LoginFragment login = toLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Ten digits leave the button disabled, while the eleven below enable it.
        login.binding.etPhone.setText("1380000001");
        assertFalse(login.binding.btnLogin.isEnabled());
        login.binding.etPhone.setText("13800000016");
        assertTrue(login.binding.btnLogin.isEnabled());
    }

    @Test
    public void anUntickedAgreementSendsNoCode() {
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = toLogin(activity);
        login.binding.etPhone.setText("13800000017");
        // The agreement box is left unticked, unlike in toSmsCode.
        login.binding.btnLogin.performClick();
        // Idling the looper lets the toast post before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("请选择同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        // The server recorded no code for this number, so none was asked for.
        assertNull(server.lastCode("13800000017"));
        assertEquals(R.id.login, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void aTooLongOrTakenNicknameIsRefused() throws Exception {
        register("13800000018", "大刘");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginNameFragment name = toLoginName(activity, "13800000019");
        // These 13 characters are refused locally with a toast at once, while the taken name below
        // needs the server, hence its wait.
        name.binding.editText.setText("一二三四五六七八九十一二三");
        name.binding.tvFirst.performClick();
        assertEquals("用户名长度超限", ShadowToast.getTextOfLatestToast());
        name.binding.editText.setText("大刘");
        name.binding.tvFirst.performClick();
        waitUntil(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginName, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        register("13800000020", "老孙");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsCodeFragment sms = toSmsCode(activity, "13800000020");
        String right = server.lastCode("13800000020");
        // Picks a code that cannot be right: "000000", unless that is the real code, then
        // "111111".
        typeCode(sms, right.equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(R.id.smscode, activity.navController.getCurrentDestination().getId());
        assertTrue(sms.userDao.getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---------- helpers

    private void advance(int seconds) {
        // Moves the test clock, then drains the main looper so the work the countdowns post there
        // runs before the test continues.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static Fragment current(MainActivity activity) {
        // Idling first lets pending navigation transactions finish, so the primary fragment is the
        // new destination's.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Dialog consentSheet() {
        // The splash lasts 3 seconds, after which the consent sheet appears.
        advance(3);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Past the splash to the login screen (consent given earlier). */
    private LoginFragment toLogin(MainActivity activity) {
        // Consent is stored before the splash ends, so it leads to login and not to the sheet.
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        advance(3);
        assertEquals(R.id.login, activity.navController.getCurrentDestination().getId());
        return (LoginFragment) current(activity);
    }

    /** Number typed, agreement ticked, code asked for: the code screen. */
    private SmsCodeFragment toSmsCode(MainActivity activity, String telephone) {
        LoginFragment login = toLogin(activity);
        login.binding.etPhone.setText(telephone);
        // Ticks the agreement, without which no code is sent, as anUntickedAgreementSendsNoCode
        // shows.
        login.binding.cbAgreement.performClick();
        login.binding.btnLogin.performClick();
        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.smscode);
        // Proves the server really sent a code, so callers can read it with lastCode.
        assertNotNull(server.lastCode(telephone));
        return (SmsCodeFragment) current(activity);
    }

    /** A number not registered yet, its right code typed: the nickname screen. */
    private LoginNameFragment toLoginName(MainActivity activity, String telephone) {
        SmsCodeFragment sms = toSmsCode(activity, telephone);
        typeCode(sms, server.lastCode(telephone));
        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.loginName);
        return (LoginNameFragment) current(activity);
    }

    /** Types into the code boxes' input field, as the keyboard does. */
    private static void typeCode(SmsCodeFragment sms, String code) {
        // Child 1 of the code view is the input field; child 0 is the row of boxes measured in the
        // phone login test.
        EditText input = (EditText) sms.binding.verifyCodeView.getChildAt(1);
        for (char c : code.toCharArray()) {
            // Appends one character at a time, so each change fires as a single key press would.
            input.append(String.valueOf(c));
        }
    }

    private static Intent waitForStart(MainActivity activity) {
        // The one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it and it cannot be read twice.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void clickLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int start = spanned.toString().indexOf(text);
        // Takes the spans over the first character of the link text, then clicks the first of
        // them.
        ClickableSpan[] spans = spanned.getSpans(start, start + 1, ClickableSpan.class);
        spans[0].onClick(view);
    }

    private static ConfirmPopupView popup(Dialog dialog) {
        View content = dialog.findViewById(android.R.id.content);
        return findPopup(content);
    }

    private static ConfirmPopupView findPopup(View view) {
        // Depth-first, the view itself before its children, returning the first popup found.
        if (view instanceof ConfirmPopupView) {
            return (ConfirmPopupView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ConfirmPopupView found = findPopup(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void addAd(int location, String name) {
        StandInServer.Ad ad = new StandInServer.Ad();
        ad.location = location;
        ad.name = name;
        ad.iconLink = "files/none.png";
        ad.h5Link = "http://example.invalid/" + location;
        server.addActivity(ad);
    }

    /** A user registered through the server's API (as the app's sign-up does), nothing stored. */
    private static String register(String telephone, String name) throws IOException {
        // Sends a code, reads it from the server and registers; the returned data is the token
        // string, and nothing is stored in the app.
        UserApi api = ((AppComponentImpl) MyApplication.instance.appComponent).userApiProvider.get();
        api.sendCode(telephone).execute();
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", telephone);
        body.put("code", server.lastCode(telephone));
        body.put("username", name);
        return api.register(body).execute().body().data;
    }

    /** A registered user stored in Room as the app's login stores it, with consent and isLogin set. */
    private static User storeSession(String telephone, String name) throws IOException {
        MyApplication app = MyApplication.instance;
        // The token is set on the application so getUserInfo runs with it in place, then cleared
        // below so the app must restore the session from storage.
        app.token = new Token(register(telephone, name));
        User user = ((AppComponentImpl) app.appComponent).userAccountApiProvider.get().getUserInfo().execute().body().data;
        app.userDao.insert(user);
        app.tokenDao.insert(app.token);
        app.token = null;
        // Consent and isLogin are set as the app's login leaves them, so the splash takes the
        // logged-in branch.
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        PreferenceStore.getInstance().putValue("isLogin", true);
        return user;
    }
}
