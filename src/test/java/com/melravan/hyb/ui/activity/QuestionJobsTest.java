/*
 * Drives the help-other-truckers screens end to end against the test server, with two or more
 * accounts: one asks and others answer. Static helpers call the server's HTTP API to register
 * accounts, post questions and answers, and read back server state. `signIn` then puts one account
 * into the app. Other helpers launch activities from the intents the app starts, find rows and
 * visible texts, and drive the city picker. Every opened `QuestionDetailActivity` is recorded so
 * that `stopRefreshing` can dispose its periodic refresh after each test.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;
import com.melravan.hyb.ui.widget.ImageTextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.CityCodeCache;
import app.databinding.HomePageBinding;
import app.ui.ask.HelpTruckerFragment;
import app.ui.ask.MyAnswerFragment;
import app.ui.ask.MyAskFragment;

import standin.StandInServer;

/** Help other truckers, questions and answers, run by two accounts (one asks, one answers). */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest extends ServerTest {
    /**
     * City code shared by the tests whose questions, answers and accounts all sit in one city.
     */
    static final String SHENZHEN = "440300";
    /**
     * Counter for phone numbers and nicknames; it is static, so it keeps counting across the tests
     * of a run and no number repeats.
     */
    static int phones;
    /**
     * Question pages opened through `started` or `next`, kept so `stopRefreshing` can stop their
     * refresh.
     */
    static final List<QuestionDetailActivity> details = new ArrayList<>();

    @Before
    public void freshSingletons() {
        // Gives each test fresh app singletons, so state held in memory by one test does not reach
        // the next.
        freshApp();
    }

    /** Stops the question pages' 15-second refresh, which would otherwise run on into later tests. */
    @After
    public void stopRefreshing() {
        // Each recorded page's `disposable` is disposed only when set; the list is then cleared so
        // the next test starts empty.
        for (QuestionDetailActivity detail : details) {
            if (detail.disposable != null) {
                detail.disposable.dispose();
            }
        }
        details.clear();
        // Removes any scheduler handler a test installed, such as the `TestScheduler` clock of the
        // answers test.
        RxJavaPlugins.reset();
    }

    // ---- the server's HTTP API, used to set up the other account and its questions ----

    static JsonElement call(String method, String path, String token, String json) throws Exception {
        // `path` starts with "/" and `baseUrl()` ends with "/", so the first character is dropped;
        // for example "/freight/question" becomes base URL plus "freight/question".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            // The token goes URL-encoded in the Authorization header; null sends no header, which
            // the register and public detail calls rely on.
            c.setRequestProperty("Authorization", URLEncoder.encode(token, "utf-8"));
        }
        if (json != null) {
            // Only requests with a JSON body open the output stream, so GET calls and query-only
            // POSTs send no body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // Reads the whole reply before parsing.
            in.transferTo(body);
        }
        JsonObject reply = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        // Any reply whose `code` is not 200 fails the test, with the full reply as the message, so
        // callers only ever see `data` of a successful call.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("data");
    }

    /** Registers an account and returns its token; cityCode may be null for none. */
    static String register(String name, String city, String cityCode) throws Exception {
        // Builds the phone number from the counter: the third call gives "139" + "00000003", that
        // is "13900000003".
        String tel = "139" + String.format("%08d", ++phones);
        call("POST", "/freight/twUser/sendCode?telephone=" + tel, null, null);
        JsonObject body = new JsonObject();
        body.addProperty("telephone", tel);
        // The verification code is read back from the server for the number the preceding sendCode
        // call used.
        body.addProperty("code", server.lastCode(tel));
        body.addProperty("username", name + phones); // the server's nicknames are unique
        // The register reply's `data` is the new account's token as a plain string.
        String token = call("POST", "/freight/twUser/register", null, body.toString()).getAsString();
        // With a null cityCode no city is saved, which leaves the account in the no-city state
        // that `setsMyCity` needs.
        if (cityCode != null) {
            call("POST", "/freight/twUser/updateUserInfo", token, "{\"city\":\"" + city + "\",\"cityCode\":\"" + cityCode + "\"}");
        }
        return token;
    }

    /** Signs the app in as this account, as the app's login does: token and user in memory and in Room. */
    static User signIn(String token) throws Exception {
        // Reads the account's profile from the server, so the app's user matches what the server
        // holds.
        User user = new Gson().fromJson(call("GET", "/freight/twUser/getUserInfo", token, null), User.class);
        MyApplication.instance.token = new Token(token);
        // Clears stored users before inserting, so Room holds just this one user and
        // `getAll().get(0)` reads it.
        MyApplication.instance.userDao.deleteAll();
        MyApplication.instance.userDao.insert(user);
        MyApplication.instance.tokenDao.insert(MyApplication.instance.token);
        MyApplication.instance.setUser(user);
        return user;
    }

    /**
     * Posts a question and returns its id from the reply's `data`.
     */
    static long ask(String token, String content, String cityCode) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        // City name, address and point are always the same; only `cityCode` varies, and the shown
        // address is always "深圳市南山区" whatever the code.
        body.addProperty("city", "深圳");
        body.addProperty("cityCode", cityCode);
        body.addProperty("address", "深圳市南山区");
        body.addProperty("point", "22.5,113.9");
        return call("POST", "/freight/question", token, body.toString()).getAsLong();
    }

    /**
     * The content is put into the JSON unescaped, so callers pass texts without quotes or
     * backslashes.
     */
    static void answer(String token, long questionId, String content) throws Exception {
        call("POST", "/freight/answer", token, "{\"questionId\":" + questionId + ",\"content\":\"" + content + "\"}");
    }

    static JsonObject question(long id) throws Exception {
        // Reads a question as the server holds it, with no token; tests check fields such as
        // `comments`, `adoptNum` and `status` here.
        return call("GET", "/freight/question/detail?id=" + id, null, null).getAsJsonObject();
    }

    // ---- driving the app ----

    static HomeActivity home() {
        // Builds the home screen through its whole lifecycle to resumed and visible.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Takes the intent the app last started from `from` and checks it names `type`, failing if
        // nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from that very intent, so its extras reach it as in the app.
        return started(Robolectric.buildActivity(type, intent).setup().get());
    }

    /**
     * Records question pages so their refresh is disposed after the test; every other activity
     * passes through unchanged.
     */
    static <T extends android.app.Activity> T started(T activity) {
        if (activity instanceof QuestionDetailActivity) {
            details.add((QuestionDetailActivity) activity);
        }
        return activity;
    }

    /** The text of a view in the list's row at position, as shown on the screen. */
    static String text(RecyclerView list, int position, int id) {
        // Scrolling and idling the main looper lets the RecyclerView lay out the row; without
        // this, a row off screen has no view holder and the lookup returns null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }


    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return row.itemView;
    }

    /** The shown view (in the activity or its open dialogs, newest first) whose text is this. */
    static TextView find(android.app.Activity activity, String text) {
        // Search order is every showing dialog from newest to oldest, then the activity's window.
        // The first match wins, so a dialog's "确定" is found before a view with the same text under
        // it.
        List<View> roots = new ArrayList<>();
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs that were shown but have since been dismissed are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        // Fails when no visible view anywhere shows the text.
        throw new AssertionError("nothing shows " + text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals `text`; a view that is not VISIBLE
     * hides its whole subtree.
     */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home → 帮助卡友 → the help list's first tab, loaded. */
    static HelpTruckerActivity helpList() {
        // Opens a new home screen each time, so earlier home screens do not matter.
        HomeActivity home = home();
        ((HomePageBinding) home.binding).mboundView7.performClick();
        HelpTruckerActivity help = next(home, HelpTruckerActivity.class);
        // A set `emptyState` marks that the first tab's first load has been answered, whether or
        // not it found questions.
        waitUntil(() -> help.fragments.get(0).viewModel.emptyState.getValue() != null);
        return help;
    }

    /** Taps the help list's row and opens the question it starts. */
    static QuestionDetailActivity openRow(HelpTruckerActivity help, int position) {
        row(help.fragments.get(0).binding.recyclerView, position).performClick();
        QuestionDetailActivity detail = next(help, QuestionDetailActivity.class);
        // Waits until the page has its state layout and its first refresh has stopped, so the
        // question and first answers are bound.
        waitUntil(() -> detail.stateLayout != null && !detail.binding.refreshLayout.isRefreshing());
        return detail;
    }

    /** Home → 我的求助/我的回答 → the question at position of my questions, opened. */
    static QuestionDetailActivity openMine(int position) {
        HomeActivity home = home();
        ((HomePageBinding) home.binding).mboundView2.performClick();
        // The first fragment of this screen is my questions, the second my answers.
        AskAndAnswerActivity mine = next(home, AskAndAnswerActivity.class);
        MyAskFragment asks = (MyAskFragment) mine.getSupportFragmentManager().getFragments().get(0);
        // Waits until the list holds more than `position` questions, so the row exists before it
        // is tapped.
        waitUntil(() -> asks.questions.size() > position);
        row(asks.binding.recyclerView, position).performClick();
        QuestionDetailActivity detail = next(mine, QuestionDetailActivity.class);
        waitUntil(() -> detail.stateLayout != null && !detail.binding.refreshLayout.isRefreshing());
        return detail;
    }

    /** My city's open questions, twenty a page, under my city's name; scrolling to the end loads the next page; the city text switches the city. */
    @Test
    public void browsesOpenQuestionsInMyCity() throws Exception {
        // Twenty-one questions in this city and one in another; with pages of twenty, newest
        // first, page 1 shows questions 21 down to 2 and page 2 only question 1.
        String asker = register("问路人", "杭州", "330100");
        for (int i = 1; i <= 21; i++) {
            ask(asker, "去蛇口港怎么走" + i, "330100");
        }
        ask(asker, "上海的问题", "310100");
        // The answering account has the same city, so its list loads that city's questions.
        signIn(register("老司机", "杭州", "330100"));

        HomeActivity home = home();
        ((HomePageBinding) home.binding).mboundView7.performClick();
        HelpTruckerActivity help = next(home, HelpTruckerActivity.class);
        HelpTruckerFragment all = help.fragments.get(0);
        HelpTruckerViewModel model = all.viewModel;
        RecyclerView list = all.binding.recyclerView;
        // Waits for page 1 and for the city name taken from the profile.
        waitUntil(() -> model.questions.size() == 20 && "杭州".contentEquals(help.binding.cityText.getText()));
        // The shown question text starts with two spaces.
        assertEquals("  去蛇口港怎么走21", text(list, 0, R.id.tv_question));

        list.scrollToPosition(20); // the load-more row asks for page 2
        waitUntil(() -> model.questions.size() == 21);
        assertEquals("  去蛇口港怎么走1", text(list, 20, R.id.tv_question));

        // The city text opens the picker; after the pick, the one question of the other city is
        // all that is shown.
        help.binding.cityText.performClick(); // another city: every tab reloads with it
        pick(help, "上海市", "上海市");
        waitUntil(() -> model.questions.size() == 1);
        assertEquals("  上海的问题", text(list, 0, R.id.tv_question));
        // Each tab's view model takes the new code, not only the visible one.
        for (HelpTruckerFragment tab : help.fragments) {
            assertEquals("310100", tab.viewModel.cityCode);
        }
    }

    /** With no city set, the help entry asks for one; the pick (any city of the picker) is saved on the server and here, then the list opens. */
    @Test
    public void setsMyCity() throws Exception {
        // No city on the account, so the help entry opens the city change screen instead of the
        // list.
        signIn(register("新司机", null, null));
        HomeActivity home = home();
        ((HomePageBinding) home.binding).mboundView7.performClick();
        ChangeCityActivity change = next(home, ChangeCityActivity.class);
        // Waits until the picker shows and the city code cache is filled, using "深圳市" as a probe,
        // so the pick below can find its names and codes.
        waitUntil(() -> change.isPickerShowing && !CityCodeCache.getInstance().getCityCode("深圳市").isEmpty());

        pick(change, "河南省", "洛阳市");
        // The screen finishes once the chosen city is saved.
        waitUntil(() -> change.isFinishing());

        JsonObject user = call("GET", "/freight/twUser/getUserInfo", MyApplication.instance.token.getToken(), null).getAsJsonObject();
        // The server stores the province and city names joined, for example "河南省" + "洛阳市".
        assertEquals("河南省洛阳市", user.get("city").getAsString());
        assertEquals("410300", user.get("cityCode").getAsString());
        // The new code is also in the Room user the app holds.
        assertEquals("410300", MyApplication.instance.userDao.getAll().get(0).cityCode);
        // After saving, the change screen goes on to the help list.
        assertEquals(HelpTruckerActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks province and city on the open city picker and confirms. */
    static void pick(android.app.Activity activity, String province, String city) {
        // The province list is the first list of the picker and the city list the second.
        ListView provinces = pickerLists().get(0);
        provinces.performItemClick(null, names(provinces).indexOf(province), 0);
        // The lists are fetched again after the province click, so the city list is read with the
        // cities of the chosen province.
        ListView cities = pickerLists().get(1);
        cities.performItemClick(null, names(cities).indexOf(city), 0);
        // Confirms through the picker's "确定" button, found in the newest dialog first.
        find(activity, "确定").performClick();
    }

    /** The lists of the picker on screen (home may show its own popups over it meanwhile). */
    static List<ListView> pickerLists() {
        List<ListView> found = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Lists come from the first showing dialog that has any; later dialogs, such as home
            // popups over the picker, are skipped once lists are found.
            if (dialog.isShowing() && found.isEmpty()) {
                lists(dialog.getWindow().getDecorView(), found);
            }
        }
        return found;
    }

    /**
     * Collects every ListView under `view` depth-first, in child order, without looking inside a
     * ListView.
     */
    static List<ListView> lists(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Picker items give their shown text through `IPickerViewData`; any other item uses
            // `toString()`.
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString());
        }
        return out;
    }

    /** A question from the list shows its header, its place and its answers, refreshed every 15 s; back hands the row its result. */
    @Test
    public void showsAQuestionAndItsAnswers() throws Exception {
        String asker = register("问路人", "广州", "440100");
        long id = ask(asker, "蛇口港限高多少", "440100");
        answer(register("热心人", "广州", "440100"), id, "限高四米五");
        signIn(register("老司机", "广州", "440100"));
        // Replaces the computation scheduler with a test clock, so the page's 15-second refresh
        // fires only when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        HelpTruckerActivity help = helpList();
        QuestionDetailActivity detail = openRow(help, 0);
        assertEquals("蛇口港限高多少", detail.binding.includeHeader.tvContent.getText().toString());
        assertTrue(detail.binding.includeHeader.tvNickname.getText().toString().startsWith("问路人"));
        assertEquals("深圳市南山区", detail.binding.includeHeader.tvAddress.getText().toString());
        // The count reads the number followed by the "answer" string resource, for example "1" +
        // that string.
        assertEquals("1" + detail.getString(R.string.answer), detail.binding.includeHeader.tvAnswerCount.getText().toString());
        assertEquals("限高四米五", ((TextView) row(detail.binding.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());

        // This answer is posted after the page loaded, so it can only appear through the timed
        // refresh.
        answer(register("路过的", "广州", "440100"), id, "四米二"); // shows up with the 15-second refresh
        // Moving the test clock 15 seconds fires one refresh; the answer list then grows from 1 to
        // 2.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitUntil(() -> detail.answerAdapter.getData().size() == 2);

        // The title's back icon finishes the page and sets its result.
        detail.binding.includeTitle.icon.performClick();
        assertTrue(detail.isFinishing());
        // The result carries the list position the question was opened from, here row 0; -1 would
        // mean the extra is missing.
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("questionPosition", -1));
    }

    /** A question with exactly twenty answers: scrolling to their end finds no more, and the twenty stay shown. */
    @Test
    public void keepsTwentyAnswersWhenNoMoreCome() throws Exception {
        long id = ask(register("问路人", "佛山", "440600"), "蛇口港几点开门", "440600");
        for (int i = 1; i <= 20; i++) {
            // Twenty answerers, each a new account without a city, fill exactly one page of
            // answers.
            answer(register("热心人", null, null), id, "八点开门" + i);
        }
        signIn(register("老司机", "佛山", "440600"));
        QuestionDetailActivity detail = openRow(helpList(), 0);
        RecyclerView list = detail.binding.recyclerView;
        assertEquals(20, detail.answerAdapter.getData().size());

        // Showing position 20 brings up the load-more row, which asks for page 2.
        list.scrollToPosition(20); // the load-more row asks for page 2, which is empty
        // The footer text "没有更多数据" marks that page 2 came back empty.
        waitUntil(() -> find(list, "没有更多数据") != null);
        // An empty next page must not clear or change the twenty answers already shown.
        assertEquals(20, detail.answerAdapter.getData().size());
    }

    /** The other account answers with a photo; the first answer of the day shows the 50-point popup and the list row counts it. */
    @Test
    public void postsAnAnswer() throws Exception {
        long id = ask(register("问路人", "东莞", "441900"), "蛇口港怎么走", "441900");
        signIn(register("老司机", "东莞", "441900"));
        HelpTruckerActivity help = helpList();
        QuestionDetailActivity detail = openRow(help, 0);

        // With no answers, the empty view opens the answer dialog.
        detail.binding.tvEmpty.performClick();
        detail.answerDialogBinding.phoneEdit.setText("沿工业八路一直走");
        // The camera permission is granted up front, so the camera option starts the camera
        // without a permission prompt.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        detail.answerDialogBinding.leftIcon.performClick(); // a photo from the camera
        // Lets the photo source choice appear before "拍照" is looked up.
        ShadowLooper.idleMainLooper();
        find(detail, "拍照").performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // Writes a small 40×30 JPEG to the path the page gave the camera, so a photo is there when
        // the result arrives.
        try (OutputStream out = new java.io.FileOutputStream(detail.imagePath)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the camera result back as RESULT_OK with no data; the page reads the photo from
        // `imagePath`.
        shadowOf(detail).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // A set `draftContent` marks that the photo has been handled; the check against the posted
        // answer's `pic` below shows it holds the picture's address.
        waitUntil(() -> detail.draftContent != null);
        detail.answerDialogBinding.submitText.performClick();
        waitUntil(() -> detail.answerAdapter.getData().size() == 1);
        // The server's answer list shows the answer was posted with both text and picture.
        JsonObject posted = call("GET", "/freight/answer/list?id=" + id, null, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("沿工业八路一直走", posted.get("content").getAsString());
        assertEquals(detail.draftContent, posted.get("pic").getAsJsonArray().get(0).getAsString());
        // Runs the main looper on by 600 ms, so the answer-success popup is showing before it is
        // looked for.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(find(detail, detail.getString(R.string.answer_success)));

        detail.binding.includeTitle.icon.performClick();
        // Returns the page's result to the help list through the intent the list started for
        // result, as the system would on return.
        shadowOf(help).receiveResult(shadowOf(help).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // The list row now counts the new answer.
        assertEquals("1 回答", text(help.fragments.get(0).binding.recyclerView, 0, R.id.tv_answer));
    }

    /** An empty answer is refused before anything is sent. */
    @Test
    public void refusesAnEmptyAnswer() throws Exception {
        long id = ask(register("问路人", "北京", "110100"), "蛇口港怎么走", "110100");
        signIn(register("老司机", "北京", "110100"));
        QuestionDetailActivity detail = openRow(helpList(), 0);

        detail.binding.tvEmpty.performClick();
        // Submits with the content box untouched.
        detail.answerDialogBinding.submitText.performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog stays open, so the user can type and try again.
        assertTrue(detail.answerDialog.isShowing());
        // The server's comment count is still 0, so nothing was posted.
        assertEquals(0, question(id).get("comments").getAsInt());
    }

    /** The asker adopts an answer, marks another useful, views its photo and opens the first one's link card. */
    @Test
    public void actsOnAnswers() throws Exception {
        String me = register("问路人", "深圳", SHENZHEN);
        long id = ask(me, "蛇口港怎么走", SHENZHEN);
        answer(register("甲", "深圳", SHENZHEN), id, "左转");
        // 乙's answer carries a picture address, so its row has an image to tap.
        call("POST", "/freight/answer", register("乙", "深圳", SHENZHEN),
                "{\"questionId\":" + id + ",\"content\":\"看图\",\"pic\":[\"" + server.baseUrl() + "files/none.jpg\"]}");
        StandInServer.Notice card = new StandInServer.Notice();
        // The answer list is newest first: index 1 is 甲's, the first answer posted, and the link
        // card is tied to it.
        card.answerId = call("GET", "/freight/answer/list?id=" + id, null, null).getAsJsonArray().get(1).getAsJsonObject().get("id").getAsLong();
        card.title = "蛇口港交通指引";
        card.outLink = "user_service_agreement.html"; // a page of the stand-in
        server.addNotice(card);
        // The asker signs in, so the page shows adopt buttons on the answers.
        signIn(me);
        QuestionDetailActivity detail = openMine(0);
        RecyclerView answers = detail.binding.recyclerView;

        row(answers, 1).findViewById(R.id.tv_accept).performClick(); // 甲's answer (newest first)
        // Status "1" marks the question as having an adopted answer.
        waitUntil(() -> "1".equals(detail.question.getStatus()));
        assertEquals(1, question(id).get("adoptNum").getAsInt());
        assertEquals(detail.getString(R.string.accept_answer_success), ShadowToast.getTextOfLatestToast());

        // Row 0 is 乙's, the newest answer.
        ImageTextView useful = row(answers, 0).findViewById(R.id.itv_useful);
        assertEquals("有用", useful.valueView.getText().toString());
        assertNotNull(useful.icon.getDrawable());
        useful.performClick();
        assertTrue(useful.checked);

        row(answers, 0).findViewById(R.id.iv_image).performClick();
        // Tapping the picture opens a dialog that shows it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        row(answers, 1).findViewById(R.id.rl_link).performClick();
        LinkActivity link = next(detail, LinkActivity.class);
        // The card's relative link is loaded against the server's base URL.
        assertEquals(server.baseUrl() + "user_service_agreement.html", shadowOf(link.binding.linkWebView).getLastLoadedUrl());
    }

    /** With three answers adopted, a fourth is refused. */
    @Test
    public void refusesAFourthAdoption() throws Exception {
        String me = register("问路人", "深圳", SHENZHEN);
        long id = ask(me, "蛇口港怎么走", SHENZHEN);
        for (String name : new String[] {"甲", "乙", "丙", "丁"}) {
            answer(register(name, "深圳", SHENZHEN), id, name + "说左转");
        }
        JsonArray all = call("GET", "/freight/answer/list?id=" + id, null, null).getAsJsonArray();
        // Newest first, index 0 is 丁's answer, so indexes 1 to 3 adopt 丙, 乙 and 甲 and leave 丁's,
        // row 0, for the app to try.
        for (int i = 1; i < 4; i++) {
            call("POST", "/freight/answer/adopt?id=" + all.get(i).getAsJsonObject().get("id").getAsLong(), me, null);
        }
        signIn(me);
        QuestionDetailActivity detail = openMine(0);

        row(detail.binding.recyclerView, 0).findViewById(R.id.tv_accept).performClick();
        // The refusal is a toast, and the server's count stays at three.
        assertEquals("你已经采纳过答案了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, question(id).get("adoptNum").getAsInt());
    }

    /** My questions and my answers; a question I close in its detail is closed on the server and comes back closed into my list. */
    @Test
    public void listsMyQuestionsAndAnswers() throws Exception {
        String me = register("老司机", "深圳", SHENZHEN);
        String other = register("问路人", "深圳", SHENZHEN);
        long theirs = ask(other, "蛇口港怎么走", SHENZHEN);
        answer(me, theirs, "沿工业八路一直走");
        long asked = ask(me, "盐田港几点开门", SHENZHEN);
        signIn(me);

        HomeActivity home = home();
        ((HomePageBinding) home.binding).mboundView2.performClick();
        AskAndAnswerActivity mine = next(home, AskAndAnswerActivity.class);
        MyAskFragment asks = (MyAskFragment) mine.getSupportFragmentManager().getFragments().get(0);
        MyAnswerFragment answers = (MyAnswerFragment) mine.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> asks.questions.size() == 1 && answers.answers.size() == 1);
        assertEquals("沿工业八路一直走", answers.answers.get(0).getContent());

        row(asks.binding.recyclerView, 0).performClick();
        // The question is opened for result, so its intent is kept to hand back the result below.
        Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
        QuestionDetailActivity detail = started(Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get());
        // The page comes from `started` rather than `next`, because this intent was started for
        // result.
        waitUntil(() -> !detail.binding.refreshLayout.isRefreshing());
        detail.binding.includeHeader.tvCloseQuestion.performClick();
        // "关闭" confirms the close in the dialog that opened over the page.
        find(detail, "关闭").performClick();
        // Status "-1" marks a closed question, on the page and on the server.
        waitUntil(() -> "-1".equals(detail.question.getStatus()));
        assertEquals("-1", question(asked).get("status").getAsString());
        assertEquals(View.VISIBLE, detail.binding.includeHeader.tvRejected.getVisibility());
        detail.binding.includeTitle.icon.performClick();
        // Handing the result back to my lists updates the row in place, without a reload from the
        // server.
        shadowOf(mine).receiveResult(open, android.app.Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("-1", asks.adapter.getData().get(0).getStatus());
    }
}
