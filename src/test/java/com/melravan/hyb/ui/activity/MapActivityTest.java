/*
 * Drives the location picker round trip. AskRoadActivity starts MapActivity for a result with
 * request code 3. The map lists nearby places and then keyword results, a row is picked and
 * committed, and the result intent is fed back into the form. The map's lists fill asynchronously,
 * so each state is polled before it is read. The final checks cover both what the map returns (the
 * place and a reverse-geocoded address) and how the form applies it.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends SignedInTest {

    /** From the question form: places around me, a keyword search in my city, a row picked and confirmed; the form shows it. */
    @Test
    public void aPickedPlaceGoesBackToTheQuestionForm() {
        AskRoadActivity ask = Robolectric.buildActivity(AskRoadActivity.class).setup().get();
        ask.binding.chooseLocationLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, started.requestCode);

        MapActivity map = Robolectric.buildActivity(MapActivity.class, started.intent).setup().get();
        // The first list holds places around the current position, and each must report a distance
        // of at most 5000.
        waitUntil(() -> !map.poiAdapter.items.isEmpty());
        for (PoiItem nearby : map.poiAdapter.items) {
            assertTrue(nearby.getDistance() <= 5000);
        }

        // Typing starts a search. The wait needs a title containing the keyword, which shows the
        // nearby list was replaced, and more than one row, because row 1 is clicked below.
        map.binding.etSearch.setText("加油站");
        waitUntil(() -> map.poiAdapter.items.size() > 1 && map.poiAdapter.items.get(0).getTitle().contains("加油站"));
        for (PoiItem found : map.poiAdapter.items) {
            assertTrue(found.getTitle().contains("加油站"));
        }
        // Idling lets the RecyclerView bind and lay out its rows, so getChildAt(1) returns a
        // clickable row.
        ShadowLooper.idleMainLooper();
        map.binding.recyclerview.getChildAt(1).performClick();
        PoiItem chosen = map.poiAdapter.items.get(1);
        assertEquals(chosen, map.selectedPoi);

        map.binding.btnCommit.performClick();
        waitUntil(map::isFinishing);
        // The map finishes with result code 3, the same number as the request code, and that code
        // is passed back to the form in receiveResult.
        assertEquals(3, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(chosen.getTitle(), ((PoiItem) result.getParcelableExtra("poi")).getTitle());
        RegeocodeAddress address = result.getParcelableExtra("regeocodeAddress");
        assertEquals("深圳市", address.getCity());

        // receiveResult delivers the result to the form as the system would. The form swaps its
        // choose layout for the location layout and takes its city from the address.
        shadowOf(ask).receiveResult(started.intent, 3, result);
        assertEquals(View.VISIBLE, ask.binding.locationLayout.getVisibility());
        assertEquals(View.GONE, ask.binding.chooseLocationLayout.getVisibility());
        assertEquals(chosen.getTitle(), ask.binding.locationText.getText().toString());
        assertEquals("深圳市", ask.presenter.city);
        assertEquals(1, ask.presenter.pickerIndex);
    }
}
