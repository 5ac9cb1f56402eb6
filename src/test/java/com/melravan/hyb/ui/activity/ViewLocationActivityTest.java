/*
 * Follows one path end to end: it posts a question with a place through the app's own API, opens
 * that question's detail screen, and presses the view-location button. It then starts the screen
 * named by the recorded intent and checks its title, the map camera and the back button. The map's
 * camera is read by saving the map view's state into a Bundle.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.databinding.AnswerListBaseBinding;
import app.di.component.AppComponentImpl;

@RunWith(RobolectricTestRunner.class)
public class ViewLocationActivityTest extends SignedInTest {

    /** From a question's detail, "view location" shows its address and centres the map on its point. */
    @Test
    public void aQuestionsPlaceIsShownOnTheMap() throws Exception {
        // "point" is latitude then longitude, as the camera assertions below read it back.
        Map<String, Object> body = new HashMap<>();
        body.put("content", "龙岗这边限高多少？");
        body.put("city", "深圳");
        body.put("cityCode", "440300");
        body.put("point", "22.720968,114.246899");
        body.put("address", "龙岗大道");
        // Only the id the server returns reaches the detail screen; the address and point must
        // come from the server's copy.
        long id = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get()
                .postQuestion(body).execute().body().data;
        Question question = new Question(id);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("question", question)).setup().get();
        // The detail loads in the background; waiting for the address shows the server's copy has
        // arrived before the button is pressed.
        waitUntil(() -> detail.question != null && "龙岗大道".equals(detail.question.getAddress()));

        ((AnswerListBaseBinding) detail.binding).includeHeader.btnViewLocation.performClick();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built by hand from that intent.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewLocationActivity.class.getName(), opened.getComponent().getClassName());
        ViewLocationActivity view = Robolectric.buildActivity(ViewLocationActivity.class, opened).setup().get();
        assertEquals("龙岗大道", view.binding.titleText.getText().toString());
        Bundle camera = new Bundle();
        // The map view writes its camera into the bundle under these keys, which is how the test
        // sees where the map was centred.
        view.binding.mapView.onSaveInstanceState(camera);
        // Coordinates are compared within 1e-6 degrees, while the zoom below must be exactly 17.
        assertEquals(22.720968, camera.getDouble("amap.camera.latitude"), 1e-6);
        assertEquals(114.246899, camera.getDouble("amap.camera.longitude"), 1e-6);
        assertEquals(17f, camera.getFloat("amap.camera.zoom"), 0);

        view.binding.backImage.performClick();
        assertEquals(true, view.isFinishing());
    }
}
