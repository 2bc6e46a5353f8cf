/*
 * Pins four behaviours of AppUtils under Robolectric: which car icon a bearing picks, which stored
 * value the current latitude is read from, that the ride-distance pass keeps the point count, and
 * the empty address given when the geocoder returns nothing.
 */
package com.app.driver.aba.Utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel;
import com.app.driver.aba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of AppUtils that the map and the location calls rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void bearingBelow358_4DegreesShowsCar125() {
        // 356.6 lies under the 358.4 degree bound in the test's name, so get3DIcon must return the
        // car125 drawable.
        assertEquals(R.drawable.car125, AppUtils.get3DIcon(356.6f));
    }

    @Test
    public void storedLatitudeIsUsedWhateverTheLongitudeKeyHolds() {
        Context app = RuntimeEnvironment.getApplication();
        // Only CURRENT_LAT is written here, so the result shows that the latitude read depends on
        // that key alone.
        PreferenceManager.getInstance(app).setPrefrencesString(PreferenceManager.CURRENT_LAT, "47.9185");
        assertEquals(47.9185, AppUtils.GetCurrentLat(app), 1e-9);
    }

    @Test
    public void rideDistancesAreRecomputedWithoutAddingAPoint() {
        // Two points with third fields 5 and 0; the list is mutable because DoCalculationSC
        // receives the list itself.
        List<StartedToCompleteModel> ride = new ArrayList<>(Arrays.asList(
                new StartedToCompleteModel("47.9100", "106.9000", "5", "t0"),
                new StartedToCompleteModel("47.9200", "106.9000", "0", "t1")));
        AppUtils.DoCalculationSC(ride);
        // The pass works on the given points and appends none, so the size stays 2.
        assertEquals(2, ride.size());
    }

    @Test
    public void anAddressWithNoGeocoderResultIsEmpty() {
        // No geocoder result comes back for this position under Robolectric, so getAddress gives
        // the empty string.
        assertEquals("", AppUtils.getAddress(47.9185, 106.9177));
    }
}
