/*
 * Fills in and submits CarInfoActivity's car form as a signed-in user and checks what reaches the
 * server and the app. Pickers are driven through pick and text fields are set directly. fillIn
 * completes every field, so a single field can be varied, as the weight is in the third test. A
 * good form saves one vehicle, keeps it in MyApplication and opens AskRoadActivity; a bad one
 * shows a toast, stays open and sends nothing.
 */
package com.melravan.hyb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.databinding.CarInfoBinding;
import app.databinding.CarStandardBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest extends SignedInTest {

    /** The car form as the ask-for-help gate opens it (action 1), its option lists loaded. */
    private CarInfoActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("action", 1);
        CarInfoActivity form = Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
        // Waits until emitStandList is filled from the server before any picker is used.
        waitUntil(() -> form.viewModel.emitStandList != null);
        return form;
    }

    /** Clicks the picker the view opens, then the row showing this text, then the picker's confirm. */
    private static void pick(View opener, String item) {
        opener.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog is the picker just opened; the row is found by its text, then its
        // confirm button is clicked.
        withText(sheet.getWindow().getDecorView(), item).performClick();
        sheet.findViewById(R.id.tv_dialog_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fills in every field, with this total weight. */
    private static CarInfoBinding fillIn(CarInfoActivity form, String weight) {
        CarInfoBinding binding = (CarInfoBinding) form.binding;
        pick(binding.headerSection.tvLabel, "京");
        pick(binding.headerSection.tvAction, "黄色");
        pick(binding.headerSection.tvHint, "重型普通货车");
        // Typed in lower case without the prefix; the saved plate is the picked prefix plus the
        // upper-cased text, 京 + a12345 giving 京A12345.
        binding.headerSection.etInput.setText("a12345");
        // The footer inputs map to weight (first), mload (second), height (third), length (fourth)
        // and width (fifth), as the server record shows.
        binding.footerSection.firstInput.setText(weight);
        binding.footerSection.secondInput.setText("18");
        binding.footerSection.fourthInput.setText("9.6");
        binding.footerSection.fifthInput.setText("2.4");
        binding.footerSection.thirdInput.setText("3.8");
        CarStandardBindingImpl choices = (CarStandardBindingImpl) binding.listSection;
        // In the list section mboundView2 sets axleNumber, mboundView3 sets emitStand and
        // standardView sets energy.
        pick(choices.mboundView2, "3轴");
        pick(choices.mboundView3, "国五");
        pick(choices.standardView, "柴油");
        return binding;
    }

    /** Fill in every field, submit: the car is saved on the server and kept, and the question form opens. */
    @Test
    public void aFilledFormSavesTheCarAndGoesOnToTheQuestion() throws Exception {
        CarInfoActivity form = openForm();
        CarInfoBinding binding = fillIn(form, "25");

        binding.submitButton.performClick();
        // Finishing follows the save, so the server record can be read right after.
        waitUntil(form::isFinishing);

        assertEquals(AskRoadActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The car is also kept in MyApplication for the question form.
        assertEquals("京A12345", MyApplication.instance.getCarInfo().getPlate());
        JsonArray saved = serverData("freight/twVehicle/getVehicle").getAsJsonArray();
        // Exactly one vehicle, so one submit saves the car once.
        assertEquals(1, saved.size());
        JsonObject car = saved.get(0).getAsJsonObject();
        assertEquals("京A12345", car.get("plate").getAsString());
        assertEquals("黄色", car.get("plateColor").getAsString());
        assertEquals("重型普通货车", car.get("vehicle").getAsString());
        // A delta of 0 requires the typed strings to parse to exactly these numbers.
        assertEquals(25, car.get("weight").getAsDouble(), 0);
        assertEquals(18, car.get("mload").getAsDouble(), 0);
        assertEquals(9.6, car.get("length").getAsDouble(), 0);
        assertEquals(2.4, car.get("width").getAsDouble(), 0);
        assertEquals(3.8, car.get("height").getAsDouble(), 0);
        assertEquals("3轴", car.get("axleNumber").getAsString());
        assertEquals("国五", car.get("emitStand").getAsString());
        assertEquals("柴油", car.get("energy").getAsString());
        assertEquals(user.openId, car.get("openId").getAsString());
    }

    /** Submitting without a plate: told so, the plate field takes focus, nothing is sent. */
    @Test
    public void anEmptyPlateIsRefused() throws Exception {
        CarInfoActivity form = openForm();
        CarInfoBinding binding = (CarInfoBinding) form.binding;
        binding.submitButton.performClick();
        // Validation runs on the click itself, so one idle is enough for the toast.
        ShadowLooper.idleMainLooper();

        assertEquals("请填写车牌号码", ShadowToast.getTextOfLatestToast());
        // Focus goes to the plate text field, the one left empty.
        assertTrue(binding.headerSection.etInput.hasFocus());
        assertTrue(!form.isFinishing());
        assertEquals(0, serverData("freight/twVehicle/getVehicle").getAsJsonArray().size());
        // No car is kept in the app either.
        assertNull(MyApplication.instance.getCarInfo());
    }

    /** A weight of a lone decimal point passes the empty check: submitting tells so, nothing is sent. */
    @Test
    public void aWeightThatIsNoNumberIsRefused() throws Exception {
        CarInfoActivity form = openForm();
        // Every other field is valid, so only the weight can be what refuses the form.
        CarInfoBinding binding = fillIn(form, ".");
        binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请填写正确的数字", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // The number check stops the submit before anything is sent.
        assertEquals(0, serverData("freight/twVehicle/getVehicle").getAsJsonArray().size());
    }
}
