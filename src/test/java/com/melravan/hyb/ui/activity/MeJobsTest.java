/*
 * Robolectric tests for the screens reached from the home avatar, each run as a signed-in user
 * against the server inherited from SignedInTest. API handles are taken from the app component
 * before each test. Tests can therefore change server state directly and compare it with what
 * screens show and with the local userDao copy. Moves between screens are reproduced by popping
 * the started intent and building the target activity with it. Result handoffs are reproduced by
 * passing the child's result code and intent to receiveResult on the parent. Network and dialog
 * work is asynchronous, so checks after a click poll with waitUntil or idle the main looper first.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.databinding.AbstractGenderBinding;
import app.databinding.ContactBinding;
import app.databinding.MemberHomeBinding;
import app.databinding.PersonalBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserAccountApi;
import app.net.api.UserApi;
import app.net.api.VehicleApi;
import app.ui.util.PreferenceStore;
import app.updater.SdkSetup;

/** The jobs behind the home screen's avatar: the me page, the profile, invite, service, about and the points mall. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends SignedInTest {
    /**
     * The counter is static, so it is not reset when a new test instance is created. Every
     * register call increments it before use.
     */
    private static int others;
    private UserApi userApi;
    private UserAccountApi accountApi;
    private VehicleApi vehicleApi;
    private AppComponentImpl component;

    /**
     * Runs before each test, so the handles come from the component in place for that test.
     */
    @Before
    public void apis() {
        component = (AppComponentImpl) MyApplication.instance.appComponent;
        userApi = component.userApiProvider.get();
        accountApi = component.userAccountApiProvider.get();
        vehicleApi = component.vehicleApiProvider.get();
    }

    /** Registers another user (invited by inviteFrom when given) and returns the name. */
    private String register(String inviteFrom) throws Exception {
        // Pre-increment keeps the number and the name in step: with others at 0, this gives
        // 13700000001 and other1.
        String telephone = String.valueOf(13700000000L + ++others);
        // The code must be requested first, so that the server has one for lastCode to return to
        // the registration body.
        userApi.sendCode(telephone).execute();
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", telephone);
        body.put("code", server.lastCode(telephone));
        body.put("username", "other" + others);
        // When an inviter is given, the registration carries it with an invite time. inviteFriends
        // relies on this to count one invitee.
        if (inviteFrom != null) {
            body.put("inviteFrom", inviteFrom);
            body.put("inviteTime", "2026-01-01 10:00:00");
        }
        userApi.register(body).execute();
        return "other" + others;
    }

    private User serverUser() throws Exception {
        // Reads the user as the server now holds it by unwrapping the response body's data. It
        // confirms that a screen's change reached the server.
        return accountApi.getUserInfo().execute().body().data;
    }

    /** Starts the activity the click started (checking its class), as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next start from the for-result queue, checks its target class, and builds the
        // activity with setup, so it goes through create, start and resume.
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The binding of the layout this view is in. */
    @SuppressWarnings("unchecked")
    private static <T> T bindingOf(View view) {
        // Walks up through parents until a view carries the data binding tag, which the library
        // sets on a bound layout's root. A view with no bound ancestor ends the walk in an
        // exception.
        while (view.getTag(androidx.databinding.library.R.id.dataBinding) == null) {
            view = (View) view.getParent();
        }
        return (T) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    private static View dialogView(String text) {
        ShadowLooper.idleMainLooper(); // the sheet's binding sets its clicks on the next frame
        // Takes the dialog shown last and finds the view with the given label in its window. The
        // label doubles as the assertion message, so a missing one is named in the failure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** Home's avatar opens the me page: name, questions, merit and car; its rows open their screens; results refresh it. */
    @Test
    public void mePage() throws Exception {
        // A vehicle and one question are seeded on the server, so the me page has a plate, a
        // height and a question count to show.
        Map<String, Object> car = new HashMap<>();
        car.put("plate", "京A12345");
        car.put("height", 4.0);
        car.put("length", 17.5);
        car.put("width", 2.55);
        car.put("weight", 49.0);
        vehicleApi.saveVehicle(car).execute();
        Map<String, Object> question = new HashMap<>();
        question.put("content", "前方限高吗");
        question.put("city", "北京市");
        question.put("cityCode", "110100");
        component.questionApiProvider.get().postQuestion(question).execute();
        // Refreshes the cached user from the server, so the page reads counts that include the
        // seeded question.
        MyApplication.instance.setUser(serverUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The me page reads car info from the application, so home's car load must finish before
        // the avatar is clicked.
        waitUntil(() -> MyApplication.instance.getCarInfo() != null);
        home.binding.avatar.performClick();
        MeActivity me = follow(home, MeActivity.class);
        MemberHomeBinding page = (MemberHomeBinding) me.binding;
        // The binding names differ from what the views hold. myCar shows the user's name,
        // drivingLicense the question count 1, pickupLoc 0, isLogin the plate, and titleText the
        // height 4.0 shown as 4.
        assertEquals(user.name, page.myCar.getText().toString());
        assertEquals("1", page.drivingLicense.getText().toString());
        assertEquals("0", page.pickupLoc.getText().toString());
        assertEquals("京A12345", page.isLogin.getText().toString());
        assertEquals("4", page.titleText.getText().toString());

        // clickFor also checks the request code: 2 for the profile and 1 for car info. These are
        // the codes the result replays below use.
        assertEquals(PersonalActivity.class, clickFor(me, page.avatar, 2));
        assertEquals(PersonalActivity.class, clickFor(me, page.myCar, 2));
        assertEquals(CarInfoActivity.class, clickFor(me, page.imageRight, 1));
        // click checks only the class that was started. identityRow and footerText both lead to
        // SignActivity.
        assertEquals(SignActivity.class, click(me, page.identityRow));
        assertEquals(FxPointsActivity.class, click(me, page.pointsRow));
        assertEquals(SignActivity.class, click(me, page.footerText));
        assertEquals(AboutActivity.class, click(me, page.itemOne.getRoot()));
        assertEquals(InviteFriendActivity.class, click(me, page.itemTwo.getRoot()));
        assertEquals(ServiceActivity.class, click(me, page.itemThree.getRoot()));

        // Back from the profile (result 2) fetches the user again; back from car info (result 1) re-reads the car.
        Map<String, Object> rename = new HashMap<>();
        // The rename happens on the server only, so the page can show "renamed" only if result 2
        // really triggers a new fetch.
        rename.put("id", user.id);
        rename.put("username", "renamed");
        accountApi.updateUserInfo(rename).execute();
        // A null data intent is enough here: only the request and result codes decide what the
        // page reloads.
        shadowOf(me).receiveResult(new Intent(me, PersonalActivity.class), 2, null);
        waitUntil(() -> page.myCar.getText().toString().equals("renamed"));
        // The fetched user is also written to the local user table.
        assertEquals("renamed", MyApplication.instance.userDao.getAll().get(0).name);
        // The plate is changed only in memory, and the server still holds 京A12345. Seeing 京B54321
        // therefore proves that result 1 re-reads the application's car info.
        MyApplication.instance.getCarInfo().setPlate("京B54321");
        shadowOf(me).receiveResult(new Intent(me, CarInfoActivity.class), 1, null);
        waitUntil(() -> page.isLogin.getText().toString().equals("京B54321"));

        // imageLeft acts as back and finishes the page.
        page.imageLeft.performClick();
        assertTrue(me.isFinishing());
    }

    /**
     * Clicks the view and returns the started activity's class, loaded by name so callers can
     * compare it with class literals.
     */
    private static Class<?> click(Activity activity, View view) throws ClassNotFoundException {
        view.performClick();
        return Class.forName(shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Same as click, but also asserts the request code the start used.
     */
    private static Class<?> clickFor(Activity activity, View view, int requestCode) throws ClassNotFoundException {
        view.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Class.forName(started.intent.getComponent().getClassName());
    }

    /** Profile avatar: the gallery's photo is cropped in ImageEditActivity and uploaded; the user gets its path. */
    @Test
    public void profileAvatar() throws Exception {
        // The photo sheet's gallery option must start an ACTION_PICK for a result.
        PersonalActivity personal = openPersonal();
        personal.binding.avatar.performClick();
        dialogView("从相册选择").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 400x300 PNG is written to the cache, so the file behind the returned Uri can be
        // decoded by the profile and the cropper.
        File photo = new File(personal.getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file Uri imitates the gallery. The profile starts the cropper
        // asynchronously, hence the peek wait.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> shadowOf(personal).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        // Request code 6 is used both ways: the editor also finishes with result code 6, and its
        // intent is passed back unchanged.
        assertEquals(6, crop.requestCode);
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, crop.intent).setup().get();
        // The editor loads its bitmap asynchronously, so commit is clicked only once the bitmap
        // exists.
        waitUntil(() -> edit.bitmap != null);
        edit.binding.btnCommit.performClick();
        assertEquals(6, shadowOf(edit).getResultCode());
        shadowOf(personal).receiveResult(crop.intent, 6, shadowOf(edit).getResultIntent());

        // The upload finishes asynchronously. The path set on the current user must then match
        // both the server copy and the local copy.
        waitUntil(() -> MyApplication.instance.getCurrentUser().avatar != null);
        String avatar = MyApplication.instance.getCurrentUser().avatar;
        assertEquals(avatar, serverUser().avatar);
        assertEquals(avatar, MyApplication.instance.userDao.getAll().get(0).avatar);
    }

    /**
     * Builds the me page and follows its avatar click to the profile. The profile tests share this
     * helper.
     */
    private PersonalActivity openPersonal() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.binding.avatar.performClick();
        return Robolectric.buildActivity(PersonalActivity.class, shadowOf(me).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Profile nickname: ChangeNameActivity checks the name and hands it back; the profile saves it. */
    @Test
    public void profileNickname() throws Exception {
        PersonalActivity personal = openPersonal();
        PersonalBinding binding = (PersonalBinding) personal.binding;
        binding.nameText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(personal).getNextStartedActivityForResult();
        // The name row passes the current name as the name extra.
        assertEquals(user.name, started.intent.getStringExtra("name"));
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, started.intent).setup().get();
        change.binding.editText.setText("newname");
        change.binding.tvSend.performClick();
        waitUntil(change::isFinishing);
        // Result code 2 carries the new name back. The profile then saves it on the server and
        // locally, which the checks below observe.
        assertEquals(2, shadowOf(change).getResultCode());
        shadowOf(personal).receiveResult(started.intent, 2, shadowOf(change).getResultIntent());

        waitUntil(() -> "newname".equals(MyApplication.instance.getCurrentUser().name));
        assertEquals("newname", binding.nameText.getText().toString());
        assertEquals("newname", serverUser().name);
        assertEquals("newname", MyApplication.instance.userDao.getAll().get(0).name);
    }

    /** The name field drops typed symbols: only letters and digits get in. */
    @Test
    public void nicknameWithSymbolsIsFiltered() {
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        // Text is appended in pieces, as typing would add it, so the input filter sees each
        // insertion. Only the symbols are dropped, while 卡友 and the digit pass.
        change.binding.editText.setText("");
        change.binding.editText.append("ab");
        change.binding.editText.append("#$!");
        change.binding.editText.append("卡友1");
        assertEquals("ab卡友1", change.binding.editText.getText().toString());
    }

    /** A nickname another user has is refused with a toast; the screen stays. */
    @Test
    public void takenNickname() throws Exception {
        // Registers a second user, whose generated name is then already taken.
        String taken = register(null);
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class,
                new Intent().putExtra("name", user.name)).setup().get();
        change.binding.editText.setText(taken);
        change.binding.tvSend.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The screen stays open after the refusal, so another name can be tried.
        assertEquals("昵称已被使用", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    /** Profile identity, gender and city: each sheet saves its choice on the server and locally; the first fill rewards. */
    @Test
    public void profileIdentityGenderCity() throws Exception {
        PersonalActivity personal = openPersonal();
        PersonalBinding binding = (PersonalBinding) personal.binding;

        // genderText opens the identity sheet. The list is measured and laid out by hand, so that
        // the RecyclerView creates view holders that can be clicked.
        binding.genderText.performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        RecyclerView list = identity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        identity.cancel();
        // The sheet is cancelled after the pick, then the save is awaited. Identity 1 is shown as
        // 专职司机 and stored on the server and locally.
        waitUntil(() -> MyApplication.instance.getCurrentUser().identity == 1);
        assertEquals("专职司机", binding.genderText.getText().toString());
        assertEquals(1, serverUser().identity);
        assertEquals(1, MyApplication.instance.userDao.getAll().get(0).identity);
        // The first fill of identity brings up a further dialog that contains 资料已完善.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "资料已完善"));

        // phoneText opens the gender sheet. Its binding is recovered from a view inside the dialog
        // through bindingOf.
        binding.phoneText.performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        AbstractGenderBinding sexBinding = bindingOf(sex.findViewById(R.id.tv_title));
        sexBinding.layoutWoman.performClick();
        sex.cancel();
        // Picking the woman option stores gender 0, which the profile shows as 女.
        waitUntil(() -> MyApplication.instance.getCurrentUser().gender == 0);
        assertEquals("女", binding.phoneText.getText().toString());
        assertEquals(0, serverUser().gender);

        binding.addressText.performClick();
        // Confirming the city picker as it opens is expected to choose 北京市, on the server and
        // locally.
        dialogView("确定").performClick();
        waitUntil(() -> MyApplication.instance.getCurrentUser().city != null);
        assertEquals("北京市", binding.addressText.getText().toString());
        assertEquals("北京市", serverUser().city);
        assertEquals("北京市", MyApplication.instance.userDao.getAll().get(0).city);
    }

    /** Invite: the page shows how many the user invited and the points; the share sheet sends the link to WeChat. */
    @Test
    public void inviteFriends() throws Exception {
        // Registers one user invited by this user's openId, so the page should show one invitee
        // and 50 points.
        register(user.openId);
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.binding.itemTwo.getRoot().performClick();
        InviteFriendActivity invite = follow(me, InviteFriendActivity.class);
        waitUntil(() -> invite.binding.tvMember.getText().toString().equals("1"));
        assertEquals("50", invite.binding.tvPoints.getText().toString());

        invite.binding.includedTitle.shareButton.performClick();
        ((View) dialogView("微信好友").getParent()).performClick();
        Intent share = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share is sent explicitly to the WeChat package, and the link carries the inviter's
        // openId and an invite time as query parameters.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("inviteFrom=" + user.openId + "&inviteTime="));
    }

    /** Customer service: copying puts the chat id on the clipboard with a toast; the image goes back. */
    @Test
    public void customerService() throws Exception {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.binding.itemThree.getRoot().performClick();
        ServiceActivity service = follow(me, ServiceActivity.class);
        ContactBinding binding = (ContactBinding) service.binding;
        // Copying places example_wx_id on the system clipboard and shows the toast from the
        // contact string resource.
        binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wx_id", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(service.getString(R.string.toast_message_contact_copied), ShadowToast.getTextOfLatestToast());
        // The image acts as the back button.
        binding.imageView.performClick();
        assertTrue(service.isFinishing());
    }

    /** About: the version; logout goes straight to the login, past the splash. */
    @Test
    public void aboutAndLogout() throws Exception {
        // what AppUpdater.init sets up past its key check, without a key (the check itself stays)
        SdkSetup.behindKeyCheck(RuntimeEnvironment.getApplication());
        // The about page is reached through the me page's first item.
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.binding.itemOne.getRoot().performClick();
        AboutActivity about = follow(me, AboutActivity.class);
        assertEquals("当前版本：1.0.0", about.binding.subtitle.getText().toString());

        about.binding.btnLogout.performClick();
        assertTrue(about.isFinishing());
        // The default of true means this passes only if logout wrote false explicitly; a missing
        // key would fail it.
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("isLogin", true));
        // Set before MainActivity is built, so its start-up reads the protocol as handled.
        PreferenceStore.getInstance().putValue("hasHandleProtocol", true);
        MainActivity main = follow(about, MainActivity.class);
        // Idling lets the navigation settle, so the current destination is the login screen.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.login, main.navController.getCurrentDestination().getId());
    }

    /** Points mall: the shop page opens with the token, shows progress, hands tel: links on and picks a file. */
    @Test
    public void pointsMall() throws Exception {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        ((MemberHomeBinding) me.binding).pointsRow.performClick();
        FxPointsActivity mall = follow(me, FxPointsActivity.class);
        WebView web = mall.binding.webView;
        // The shop URL ends with the current session token as its code parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("code=" + MyApplication.instance.getToken().getToken()));

        // The chrome client is driven directly: progress 40 shows the bar at 40, and progress 100
        // hides it.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, 40);
        assertEquals(40, mall.binding.loadingBar.getProgress());
        assertEquals(View.VISIBLE, mall.binding.loadingBar.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, mall.binding.loadingBar.getVisibility());

        // A tel: link is handed to the system as an ACTION_VIEW intent carrying the same URI.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        Intent dial = shadowOf(mall).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // Granted before the chooser opens, so the flow below runs with the camera permission
        // present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A one-element array lets the lambda store the Uri array that the chooser passes back.
        Uri[][] chosen = new Uri[1][];
        // Minimal chooser params: open mode, images only, no capture. The remaining methods return
        // null.
        chrome.onShowFileChooser(web, value -> chosen[0] = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        waitUntil(() -> shadowOf(mall).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(mall).getNextStartedActivityForResult();
        // The picker is started with request code 3. Its RESULT_OK data Uri must come back as the
        // first element of the callback's array.
        assertEquals(3, pick.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(mall).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);

        // back finishes the mall.
        mall.binding.back.performClick();
        assertTrue(mall.isFinishing());
    }
}
