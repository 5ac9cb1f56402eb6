/*
 * Drives the daily sign-in and points history screens through a signed-in account, with the
 * server's clock set per test to pick the days signed. The sign-in tests open the screen from the
 * home reminder or directly and check the success dialog, the week's day marks, the tasks, the
 * links and the reminder switch. They also cover two screens signing on the same day and reopening
 * on a signed day. The points tests sign on chosen days through the API, then check balance, month
 * groups, paging and tabs. `settle`, `waitFor` and `inDialog` wait on the app's OkHttp dispatcher
 * and the main looper and read the newest dialog.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SignBinding;
import app.di.component.AppComponentImpl;
import app.ui.adapter.SignTaskAdapter;
import app.ui.ask.PointsFragment;
import app.ui.util.PreferenceStore;

import com.melravan.hyb.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import okhttp3.Dispatcher;

/** Daily sign-in (SignActivity) and the points history (ScoreDetailActivity), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SignAndPointsTest extends SignedInTest {

    /**
     * The home reminder leads to the sign-in screen, which signs in (+10 dialog, first day ticked,
     * balance), lists the tasks (the profile task opens PersonalActivity with input=sign), opens the
     * rules and the points mall, and turns the reminder off: the next day home shows no reminder.
     */
    @Test
    public void signsInFromTheHomeReminder() throws Exception {
        // The server's day follows the system clock, so the account has not signed today yet.
        server.setClock(Clock.systemDefaultZone());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen shows its sign-in reminder as a dialog with "去签到".
        waitUntil(() -> inDialog("去签到") != null);
        inDialog("去签到").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        SignBinding binding = (SignBinding) sign.binding;
        // Waits for the success dialog, the five tasks and the balance of 10 after one sign-in.
        waitUntil(() -> inDialog("签到成功") != null && sign.adapter.getItemCount() == 5
                && "10".equals(binding.signViewTitle.getText().toString()));
        inDialog("我知道了").performClick();
        // The first of the seven day labels is marked signed; the seventh label reads "第7天".
        assertEquals("已签到", sign.dayStatusTexts[0].getText().toString());
        assertEquals("第7天", sign.dayTexts[6].getText().toString());
        assertEquals("已连续签到1天", binding.dayText.getText().toString());

        RecyclerView tasks = binding.signView;
        // Without a measured size the RecyclerView creates no rows, and the lookup of position 4,
        // the fifth task, would return null.
        layOut(tasks);
        SignTaskAdapter.SignTaskViewHolder profileTask = (SignTaskAdapter.SignTaskViewHolder) tasks.findViewHolderForAdapterPosition(4);
        assertEquals("去完善", profileTask.binding.submitButton.getText().toString());
        profileTask.binding.submitButton.performClick();
        Intent personal = shadowOf(sign).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), personal.getComponent().getClassName());
        // The profile task opens the personal screen with "input" set to "sign".
        assertEquals("sign", personal.getStringExtra("input"));

        binding.scoreText.performClick();
        // The score text opens the rules page, passed as the "url" extra.
        assertEquals("jifenup.html", shadowOf(sign).getNextStartedActivity().getStringExtra("url"));
        binding.signRow.performClick();
        assertEquals(FxPointsActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());

        assertTrue(binding.signViewSwitch.isChecked());
        // Turning the reminder off asks for confirmation first; the switch changes only after
        // "确定".
        binding.signViewSwitch.performClick();
        inDialog("确定").performClick();
        assertFalse(binding.signViewSwitch.isChecked());
        // The off state is kept in the "sign_tip" preference, which defaults to true.
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("sign_tip", true));

        // Moving the server one day on makes the account unsigned again, so only the preference
        // can keep the reminder away.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for home's requests and their handling before checking that no reminder shows.
        settle();
        assertNull(inDialog("去签到"));
    }

    /** Two sign-in screens opened together both find today unsigned: the second sign-in is refused and says so. */
    @Test
    public void refusesTheSecondSignInOfADay() throws Exception {
        server.setClock(Clock.systemDefaultZone());
        // Both screens are only created, so their first requests start while neither is resumed.
        ActivityController<SignActivity> first = Robolectric.buildActivity(SignActivity.class).create();
        ActivityController<SignActivity> second = Robolectric.buildActivity(SignActivity.class).create();
        Dispatcher network = ((AppComponentImpl) MyApplication.instance.appComponent).okHttpClientProvider.get().dispatcher();
        // Waits for those requests to finish without running the main looper, so neither screen
        // has acted on its reply before both are resumed.
        waitFor(() -> network.runningCallsCount() == 0);
        first.start().resume().visible();
        second.start().resume().visible();
        // The screen whose sign-in comes second gets the "今天已经签到过了" toast.
        waitUntil(() -> ShadowToast.showedToast("今天已经签到过了"));
        settle();

        int successes = 0;
        // Counts every shown dialog that holds the success text; exactly one must.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (withText(dialog.getWindow().getDecorView(), "签到成功") != null) {
                successes++;
            }
        }
        assertEquals(1, successes);
        assertEquals(1, ShadowToast.shownToastCount());
        // The refused screen still shows the balance of one sign-in, 10.
        assertEquals("10", ((SignBinding) second.get().binding).signViewTitle.getText().toString());
    }

    /** Opened again on a day already signed, the sign-in screen does not sign in again: no second success, no refusal. */
    @Test
    public void doesNotSignInAgainOnASignedDay() throws Exception {
        server.setClock(Clock.systemDefaultZone());
        Robolectric.buildActivity(SignActivity.class).setup();
        waitUntil(() -> inDialog("签到成功") != null);
        inDialog("我知道了").performClick();

        // Reopened the same day, the screen loads status and balance only.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitUntil(() -> "10".equals(((SignBinding) again.binding).signViewTitle.getText().toString()));
        settle();
        assertNull(inDialog("签到成功"));
        // No toast at all, so no second sign-in was sent and refused.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("已连续签到1天", ((SignBinding) again.binding).dayText.getText().toString());
    }

    /**
     * The home wallet row opens the points history: balance, the earned entries by month with
     * their totals in pages of 20, the spent tab's empty page, the mall link and back.
     */
    @Test
    public void showsThePointsHistoryFromHome() throws Exception {
        // Signs 25 days in a row from the twentieth of one month: 11 days in that month and 14 in
        // the next, 10 points each.
        LocalDateTime day = LocalDateTime.of(2026, 11, 20, 10, 0);
        for (int i = 0; i < 25; i++) {
            server.setClock(Clock.fixed(day.plusDays(i).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
            // Signs through the app's own API client, with no screen, checking that each reply's
            // code is 200.
            assertEquals(200, api().signApiProvider.get().sign().execute().body().code);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The wallet row opens the points history.
        home.binding.rlWallet.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), intent.getComponent().getClassName());

        ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get();
        PointsFragment all = (PointsFragment) detail.fragments.get(0);
        // The balance is 25 × 10 = 250. The first page holds 20 entries, the 14 of the later month
        // and 6 of the earlier, plus one header per month, so 22 items.
        waitUntil(() -> "250".equals(detail.binding.tvBalance.getText().toString())
                && all.adapter != null && all.adapter.getData().size() == 22);
        assertEquals(0, all.getArguments().getInt("type"));
        RecyclerView list = all.binding.recyclerView;
        layOut(list);
        // The later month's header shows 14 × 10 = 140 earned and 0 spent.
        assertNotNull(withText(list, "12月获取140 已使用0 "));

        // Scrolling to the last item asks for page 2, with the last 5 entries of the earlier
        // month.
        list.scrollToPosition(all.adapter.getItemCount() - 1);
        layOut(list);
        // 22 + 5 = 27 items, and no new header: the earlier month is already loaded, so the month
        // count stays 2.
        waitUntil(() -> all.adapter.getData().size() == 27);
        assertEquals(2, all.loadedMonths.size());

        // The third tab is the spent points, `type` 2; with no spending it is empty.
        detail.binding.viewPager.setCurrentItem(2);
        settle();
        PointsFragment spent = (PointsFragment) detail.fragments.get(2);
        assertEquals(2, spent.type);
        assertEquals(0, spent.adapter.getData().size());

        detail.binding.tvExchange.performClick();
        assertEquals(FxPointsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The back icon finishes the screen.
        detail.binding.ivBack.performClick();
        assertTrue(detail.isFinishing());
    }

    /** Signed on the same day of December in two years: each December has its own header. */
    @Test
    public void theSameMonthOfTwoYearsHasAHeaderEach() throws Exception {
        // The same day of December in two years must not share a header; two entries plus two
        // headers make four items.
        for (int year : new int[] {2025, 2026}) {
            server.setClock(Clock.fixed(LocalDateTime.of(year, 12, 10, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
            assertEquals(200, api().signApiProvider.get().sign().execute().body().code);
        }
        ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class).setup().get();
        PointsFragment all = (PointsFragment) detail.fragments.get(0);
        waitUntil(() -> all.adapter != null && !all.adapter.getData().isEmpty());
        assertEquals(4, all.adapter.getData().size());
        assertEquals(2, all.loadedMonths.size());
    }

    // ---- helpers ----

    private static AppComponentImpl api() {
        // The app's Dagger component, cast to its generated class to reach the API and OkHttp
        // providers.
        return (AppComponentImpl) MyApplication.instance.appComponent;
    }

    /** Waits, without running the main looper, until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request of the app is under way and their answers are handled. */
    private static void settle() {
        // Waits until the app's OkHttp dispatcher has no running or queued calls, then runs the
        // main looper so their callbacks are handled.
        Dispatcher network = api().okHttpClientProvider.get().dispatcher();
        waitUntil(() -> network.runningCallsCount() == 0 && network.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private static void layOut(View view) {
        // Measures and lays out at a fixed 1080×1920, so a RecyclerView outside a laid-out window
        // creates its visible rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** The view showing text in the latest dialog while it shows, or null. */
    private static TextView inDialog(String text) {
        // Looks only at the newest dialog; null when there is none or it has been dismissed, so
        // callers can wait for it or assert it is absent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return (TextView) withText(dialog.getWindow().getDecorView(), text);
    }
}
