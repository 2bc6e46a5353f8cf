/*
 * Robolectric tests of the vehicle screens that walk each picker screen in turn. A test clicks a
 * row on the vehicle screen, builds the picker from the intent that screen started for a result,
 * sets its value, and hands the picker's result back through answer. The started field carries
 * that intent from open to answer, so each open must come before its answer. The tests check the
 * car the server stored, the car in preferences, and the clearing rules when the brand changes.
 * The brand, model and colour lists live in static GlobalListData fields, which setUp empties
 * before each test.
 */
package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.click;
import static com.app.driver.aba.StandIn.forResult;
import static com.app.driver.aba.StandIn.layout;
import static com.app.driver.aba.StandIn.nextStarted;
import static com.app.driver.aba.StandIn.pref;
import static com.app.driver.aba.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.ui.activity.CarPlateNumberActivity;
import com.app.driver.aba.ui.activity.DriverLicenseActivity;
import com.app.driver.aba.ui.activity.EditVehicleActivity;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.app.driver.aba.ui.activity.SelectCarMakerActivity;
import com.app.driver.aba.ui.activity.SelectCarYearActivity;
import com.app.driver.aba.ui.activity.VehicleRegisterActivity;
import com.app.driver.aba.ui.activity.VehicleRegistrationDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.BackendStandIn;

/** J8 vehicle registration and J17 edit vehicle, each picker screen run and its result fed back. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    /**
     * Set in setUp, so each test gets its own server.
     */
    private BackendStandIn server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The intent the last open call found, used by answer to route the result back to the caller.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() {
        server = StandIn.server();
        // Static lists keep their contents between tests, so they are emptied here or the size
        // waits below could pass on stale rows.
        GlobalListData.brandDataList = new ArrayList<>();
        GlobalListData.modelDataList = new ArrayList<>();
        GlobalListData.colorDataList = new ArrayList<>();
    }

    @Test
    public void registeredVehicleReachesTheServerAndHomeOpens() throws Exception {
        String mobile = new SignedIn(null).mobile;
        VehicleRegisterActivity screen = Robolectric.buildActivity(VehicleRegisterActivity.class).setup().get();
        // The server's four brands must load before the maker picker is opened.
        assertTrue(StandIn.idleUntil(() -> GlobalListData.brandDataList.size() == 4));

        click(screen, R.id.lnrCarMaker);
        pickRow(screen, 0, null); // Toyota
        assertTrue(StandIn.idleUntil(() -> GlobalListData.modelDataList.size() == 3));
        click(screen, R.id.lnrCarModel);
        // Row 2 of the three models is "Other", which takes a typed name.
        pickRow(screen, 2, "Aqua"); // "Other", typed
        assertTrue(StandIn.idleUntil(() -> GlobalListData.colorDataList.size() == 5));
        click(screen, R.id.lnrCarColor);
        pickRow(screen, 0, null); // White

        yearAndPlate(screen, "2016", "5678", "UBB");

        click(screen, R.id.btnVehicleRegisterNext);
        // Next opens the document photo screen and that screen's result opens the licence one, so
        // the two pictures must be taken in this order.
        takePicture(screen, VehicleRegistrationDocumentActivity.class);
        takePicture(screen, DriverLicenseActivity.class); // opened by the document's result
        assertTrue(StandIn.idleUntil(screen::isFinishing));
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Map<String, Object> car = (Map<String, Object>) server.driver(mobile).get("car");
        // One joined string checks all five fields at once and shows them together when it fails.
        assertEquals("Toyota Aqua White 2016 5678 UBB", car.get("brand") + " " + car.get("model") + " " + car.get("color")
                + " " + car.get("year") + " " + car.get("number"));
        // Only the presence of the two pictures is checked, not their contents.
        assertTrue(car.get("document") != null && car.get("license") != null);
        assertEquals("5678 UBB", pref().getUserData().car.number);
    }

    @Test
    public void editedPlateAndColourReachUpdateCarAndTheStoredDriver() throws Exception {
        String mobile = new SignedIn("1").mobile; // Toyota Prius White 2015 "1234 UBA"
        EditVehicleActivity screen = Robolectric.buildActivity(EditVehicleActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> GlobalListData.colorDataList.size() == 5));

        click(screen, R.id.lnrCarNumberPlate);
        CarPlateNumberActivity plate = open(screen, CarPlateNumberActivity.class);
        // The plate screen is prefilled with the stored letters.
        assertEquals("UBA", text(plate, R.id.edtCarPlateTextFormat));
        ((EditText) plate.findViewById(R.id.edtCarPlateNumberFormat)).setText("9876");
        click(plate, R.id.btnUpdate);
        answer(screen, plate);
        click(screen, R.id.lnrCarColor);
        pickRow(screen, 1, null); // Black

        click(screen, R.id.btnVehicleRegisterNext);
        assertTrue(StandIn.idleUntil(screen::isFinishing));
        // The edit screen finishes with RESULT_OK once the update is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        Map<String, Object> car = (Map<String, Object>) server.driver(mobile).get("car");
        // The year is left out because it was not edited.
        assertEquals("Toyota Prius Black 9876 UBA", car.get("brand") + " " + car.get("model") + " " + car.get("color") + " " + car.get("number"));
        assertEquals("Black 9876 UBA", pref().getUserData().car.color + " " + pref().getUserData().car.number);
    }

    @Test
    public void anotherBrandDropsTheModelPickedForThePreviousOne() throws Exception {
        new SignedIn(null);
        VehicleRegisterActivity screen = Robolectric.buildActivity(VehicleRegisterActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> GlobalListData.brandDataList.size() == 4));
        click(screen, R.id.lnrCarMaker);
        pickRow(screen, 0, null); // Toyota
        assertTrue(StandIn.idleUntil(() -> GlobalListData.modelDataList.size() == 3));
        click(screen, R.id.lnrCarModel);
        pickRow(screen, 0, null); // Prius
        click(screen, R.id.lnrCarMaker);
        pickRow(screen, 3, "Lada"); // "Other", typed

        // Changing brand empties the model label.
        assertEquals("", text(screen, R.id.txtCarModel));
        click(screen, R.id.lnrCarModel);
        assertEquals(1, GlobalListData.modelDataList.size()); // only "Other", none of Toyota's
    }

    @Test
    public void editListsTheStoredBrandsModelsAndAnotherBrandNeedsANewDocument() throws Exception {
        new SignedIn("1");
        EditVehicleActivity screen = Robolectric.buildActivity(EditVehicleActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> GlobalListData.modelDataList.size() == 3)); // Prius, Land Cruiser, Other
        // The stored model's row starts ticked.
        assertTrue(GlobalListData.modelDataList.get(0).isChecked);

        click(screen, R.id.lnrCarMaker);
        pickRow(screen, 1, null); // Hyundai: model, year, plate, colour and document are cleared
        // Waits until Hyundai's models have replaced Toyota's.
        assertTrue(StandIn.idleUntil(() -> "Sonata".equals(GlobalListData.modelDataList.get(0).model)));
        click(screen, R.id.lnrCarModel);
        pickRow(screen, 0, null);
        yearAndPlate(screen, "2020", "4321", "UBC");
        click(screen, R.id.lnrCarColor);
        pickRow(screen, 0, null);

        click(screen, R.id.btnVehicleRegisterNext);
        // The brand change cleared the document, so Next stops with a toast and the screen stays
        // open.
        assertEquals(screen.getString(R.string.validation_empty_vehicle_document), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The screen the caller started for a result, started with that intent. */
    private <T extends Activity> T open(Activity caller, Class<T> type) {
        // Takes the intent the caller started for a result and stores it in started for answer.
        started = forResult(caller);
        // Fails at once if the caller opened some other screen.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Built from that same intent, so its extras reach the picker.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** The finished screen's result handed to the caller, as Android does. */
    private void answer(Activity caller, Activity screen) {
        // The screen must have finished before its result is handed back.
        assertTrue(screen.isFinishing());
        // receiveResult runs the caller's onActivityResult with the screen's code and data.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        StandIn.idleUntil(() -> true);
    }

    /** The year picker set to year, then the plate screen given its digits and letters. */
    private void yearAndPlate(Activity screen, String yearText, String digits, String letters) {
        click(screen, R.id.lnrCarProductionYear);
        SelectCarYearActivity year = open(screen, SelectCarYearActivity.class);
        Spinner years = year.findViewById(R.id.spinner_year);
        // The position is looked up by text in the car_years array, so the test does not depend on
        // the array's order.
        years.setSelection(Arrays.asList(year.getResources().getStringArray(R.array.car_years)).indexOf(yearText));
        click(year, R.id.btnUpdate);
        answer(screen, year);

        click(screen, R.id.lnrCarNumberPlate);
        CarPlateNumberActivity plate = open(screen, CarPlateNumberActivity.class);
        ((EditText) plate.findViewById(R.id.edtCarPlateNumberFormat)).setText(digits);
        ((EditText) plate.findViewById(R.id.edtCarPlateTextFormat)).setText(letters);
        click(plate, R.id.btnUpdate);
        answer(screen, plate);
    }

    /** SelectCarMakerActivity: the row at position ticked (and its name typed if given), then Update. */
    private void pickRow(Activity caller, int position, String typed) {
        SelectCarMakerActivity picker = open(caller, SelectCarMakerActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerViewCarMarker);
        // Laid out first so the row's view holder exists to be clicked.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Laid out again so the holder read next reflects the row as it is after the click.
        layout(list);
        if (typed != null) {
            ((EditText) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edtOtherCarMaker)).setText(typed);
        }
        click(picker, R.id.btnUpdate);
        answer(caller, picker);
    }

    /** A TakePictureActivity the caller started: the camera answers a thumbnail, the screen its file. */
    private void takePicture(Activity caller, Class<? extends Activity> type) {
        // Granted before the screen is built, so it goes straight to the camera when asked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = open(caller, type);
        ShadowActivity.IntentForResult toScreen = started;
        click(screen, R.id.btnTakePicture);
        // The camera intent the screen started for a result.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The result carries a 16 by 16 bitmap in the "data" extra, where a camera capture returns
        // its thumbnail.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        started = toScreen;
        answer(caller, screen);
    }
}
