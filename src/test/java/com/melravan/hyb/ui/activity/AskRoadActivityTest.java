/*
 * Posts road questions from AskRoadActivity as a signed-in user and reads back what the server
 * stored. One test uses the default location and a gallery photo. The other sets another city
 * through the location property before the day's city list exists, then changes the city with the
 * region picker. UI steps click real views, then idle the main looper or waitUntil, because
 * uploads and answers arrive on other threads.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melravan.hyb.bean.Question;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.cache.CityCodeCache;
import app.databinding.AskRoadBindingImpl;
import app.ui.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AskRoadActivityTest extends SignedInTest {

    @After
    public void backToTheDefaultPlace() {
        // The second test sets the location through this property; clearing it returns the default
        // place for later tests.
        System.clearProperty("amap.location");
    }

    /** The city list as the app keeps it for the day (loaded by any screen that needs it earlier that day). */
    private static void cityListOfToday() {
        // Refreshes from the server and waits until the list is stored under city_codes, so the
        // activity finds it at start.
        CityCodeCache.getInstance().refreshCityCodes(null);
        waitUntil(() -> !TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("city_codes", "")));
    }

    /**
     * Opens the photo sheet and picks the gallery entry, then checks that the intent asks to pick
     * from external images. It answers the intent with a small JPEG written to the cache.
     */
    private static void pickPhotoFromGallery(AskRoadActivity ask) throws Exception {
        ask.binding.photoImage.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "从相册选择").performClick();
        Intent gallery = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        File photo = new File(ask.getCacheDir(), "road.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the intent that was started, so it reaches that pending request.
        shadowOf(ask).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Located in Shenzhen, a photo from the gallery, a text: the question is posted and its detail screen opens. */
    @Test
    public void aQuestionIsPostedWithPlacePhotoAndText() throws Exception {
        cityListOfToday();
        AskRoadActivity ask = Robolectric.buildActivity(AskRoadActivity.class).setup().get();
        AskRoadBindingImpl binding = (AskRoadBindingImpl) ask.binding;
        // The city label is province followed by city; the presenter's code for it comes from the
        // day's list.
        waitUntil(() -> "广东省深圳市".contentEquals(binding.tvCity.getText()));
        assertEquals("440300", ask.presenter.cityCode);

        pickPhotoFromGallery(ask);
        // picUrl is set once the photo upload has its answer, after which the delete button shows.
        waitUntil(() -> !TextUtils.isEmpty(ask.presenter.picUrl));
        assertEquals(View.VISIBLE, binding.deleteImage.getVisibility());
        binding.contentEdit.setText("南山区科技园附近哪里可以停半挂？");
        binding.submitButton.performClick();
        waitUntil(ask::isFinishing);

        Intent detail = shadowOf(ask).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isFromPublish", false));
        // The question id handed to the detail screen is used to fetch the stored question from
        // the server.
        long id = ((Question) detail.getSerializableExtra("question")).getId();
        JsonObject posted = serverData("freight/question/detail?id=" + id).getAsJsonObject();
        assertEquals("南山区科技园附近哪里可以停半挂？", posted.get("content").getAsString());
        assertEquals("深圳市", posted.get("city").getAsString());
        assertEquals("440300", posted.get("cityCode").getAsString());
        // The point is latitude then longitude, as the location supplies them.
        assertEquals("22.540503,113.934528", posted.get("point").getAsString());
        assertEquals(ask.presenter.location.getAddress(), posted.get("address").getAsString());
        assertEquals(ask.presenter.picUrl, posted.getAsJsonArray("pic").get(0).getAsString());
        assertEquals(user.openId, posted.getAsJsonObject("user").get("openId").getAsString());
    }

    /** A new install located in Luoyang, before the day's city list is there: the city gets its code when the list arrives; the region picker changes it. */
    @Test
    public void aNewInstallGetsItsCitysCodeAndCanPickAnother() throws Exception {
        // Fields are latitude, longitude, city and province, in that order.
        System.setProperty("amap.location", "34.6197,112.4540,洛阳市,河南省");
        AskRoadActivity ask = Robolectric.buildActivity(AskRoadActivity.class).setup().get();
        AskRoadBindingImpl binding = (AskRoadBindingImpl) ask.binding;
        // Waits for the label, the city list loaded into the presenter, and the code looked up for
        // the city once that list arrives.
        waitUntil(() -> "河南省洛阳市".contentEquals(binding.tvCity.getText()) && ask.presenter.cities.size() > 0
                && "410300".equals(ask.presenter.cityCode));

        binding.tvCity.performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        View row = withText(picker.getWindow().getDecorView(), "郑州市");
        ListView list = (ListView) row.getParent();
        // The row's parent list takes the click with the row's position and item id, as a tap
        // would.
        list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("河南省郑州市", binding.tvCity.getText().toString());
        binding.contentEdit.setText("郑州到洛阳走哪条高速？");
        binding.submitButton.performClick();
        waitUntil(ask::isFinishing);
        // The first entry of the user's list is taken as the question just posted; its code must
        // be the picked city's, not the located one's.
        JsonObject posted = serverData("freight/question/mylist?pageNo=1&pageSize=10").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("410100", posted.get("cityCode").getAsString());
    }
}
