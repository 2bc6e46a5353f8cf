/*
 * Handles broadcasts whose action is "PROCESS_UPDATES" by pulling the batched LocationResult from
 * the intent and handing its whole list of fixes to locationUpdated. Intents with another action,
 * or with no result, are ignored. The context of the last handled intent is kept so getPref can
 * reach preferences.
 */
package com.app.driver.aba.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;

import java.util.List;

/**
 * Receives batched location updates and forwards them to the registered listener.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "LUBroadcastReceiver";
    static final String ACTION_PROCESS_UPDATES =
            "PROCESS_UPDATES";
    private Context context;

    LocationUpdated locationUpdated;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            this.context = context;
            final String action = intent.getAction();

            if (ACTION_PROCESS_UPDATES.equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    Log.e("Broadcast","size " + locations.size());
                    // locationUpdated has to be assigned before a matching broadcast arrives,
                    // since it is called without a null check.
                    locationUpdated.getLocationUpdated(locations);
                }
            }
        }
    }

    /**
     * Sends one fix as Gson JSON on the app-local "ui_receiver" broadcast, in the same form as the
     * service's "update_location".
     */
    private void updateLocation(Context context,Location location){
        Intent i = new Intent("ui_receiver");
        i.putExtra("mode", "update_location");
        Gson gson = new Gson();
        String mainLoc = gson.toJson(location);
        i.putExtra("update_location", mainLoc);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    public PreferenceManager getPref(){
        return PreferenceManager.getInstance(context);
    }

    public interface LocationUpdated{
        public void getLocationUpdated(List<Location> locations);
    }


}
