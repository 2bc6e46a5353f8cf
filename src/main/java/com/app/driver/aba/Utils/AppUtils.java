/*
 * Static helpers for a ride-hailing driver app: switching the UI locale, copying text, computing
 * bearings and distances, choosing a car marker image for a heading, and keeping per-ride logs of
 * GPS points. The logs are JSON arrays, written with Gson into preference strings under the keys
 * "user_loc_data", "userRideAccepttoArrive" and "userRideStarttoComplete". Each Save method reads
 * the stored array, may append one point built from GetCurrentLat/GetCurrentLng and
 * GetCurrentDateTime, and writes the whole array back. The Get methods read those arrays back, and
 * some append a last point that is never saved. The started-to-complete log also adds to the
 * shared counter BaseActivity.meterValue, and it stops recording once
 * HomeFragment.isCompleteRideApiHIT is true.
 */
package com.app.driver.aba.Utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.app.driver.aba.Core.AbaApplication;
import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.LocationListModel;
import com.app.driver.aba.Models.RideCompleteSaveDataModel;
import com.app.driver.aba.Models.rideLocationsData.AcceptToArriveLocationModel;
import com.app.driver.aba.Models.rideLocationsData.StartedToCompleteModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestConfig;
import com.app.driver.aba.net.RestService;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no instance state: every member is static, and all persistence goes through the
 * PreferenceManager returned by getPref, so callers on different screens and services see the same
 * stored lists.
 */
public class AppUtils {

    /**
     * Returns a context whose resources use the language given by lang_code, wrapped in a
     * ContextWrapper. The way the locale is applied depends on the API level of the device.
     */
    public static ContextWrapper changeLang(Context context, String lang_code) {
        Locale locale = new Locale(lang_code);
        Log.v("LanguageSelectedIs", lang_code);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();

        // On Android N and above, the locale list is set both on the configuration and as the
        // process default. Other code that reads LocaleList.getDefault() therefore also sees the
        // new language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            // createConfigurationContext returns a new context and leaves the original untouched,
            // so the returned wrapper must be the one that is used.
            context = context.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);

        } else {
            // Below JELLY_BEAN_MR1 there is no createConfigurationContext, so the shared Resources
            // object is updated in place. The context that is wrapped is then the original one.
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return new ContextWrapper(context);
    }

    /**
     * Replaces the current primary clip with a plain-text clip of the given text. The label
     * "Copied Text" is metadata only and is not part of the pasted content.
     */
    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Computes the initial great-circle bearing from the first point to the second, in degrees
     * clockwise from north, always in the range 0 up to but not including 360.
     */
    public static double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        // Degrees are turned into radians with 3.14159 as the value of pi, so the radians differ
        // very slightly from deg2rad, which uses Math.PI.
        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

        // atan2 returns a value between -pi and pi, so the bearing in degrees comes out between
        // -180 and 180 before it is normalised.
        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // Maps negative bearings into 0..360 and leaves positive ones unchanged. For example, -90
        // gives (270) % 360 = 270, and 45 gives 405 % 360 = 45. Two identical points give atan2(0,
        // 0) = 0, so the result is 0.
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Appends one latitude/longitude pair, kept as strings, to the JSON array stored under
     * "user_loc_data". If nothing is stored yet, a new one-element array is written.
     */
    public static void SaveLocationList(Context context, String latitude, String longitude) {
        try {
            Log.v("OnLocSaved", "+++++++++++++++++++++++++++");
            List<LocationListModel> list = new ArrayList<>();
            list.add(new LocationListModel(latitude, longitude));
            // An empty stored string means no list has been written yet. Gson cannot parse an
            // empty string into a list, so the new one-element list is written directly.
            if (TextUtils.isEmpty(getPref(context).getPrefrencesString("user_loc_data"))) {
                getPref(context).setPrefrencesString("user_loc_data", new Gson().toJson(list));
            } else {
                String prevLocations = getPref(context).getPrefrencesString("user_loc_data");
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // LocationListModel objects rather than untyped maps.
                List<LocationListModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<LocationListModel>>() {
                }.getType());
                dataList.add(new LocationListModel(latitude, longitude));
                getPref(context).setPrefrencesString("user_loc_data", new Gson().toJson(dataList));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records one driver position for the stretch between accepting a ride and arriving at the
     * pickup. The first point gets distance "0". Each later point is stored only if it lies more
     * than 20 metres from the last stored point, and it carries that distance.
     */
    public static void SaveAcceptToArriveLocationList(Context context) {
        try {
            Log.v("OnLocSavedAtoA", "+++++++++++++++++++++++++++");

            // When nothing is stored yet, the list starts with the current position and distance
            // "0", because there is no earlier point to measure from.
            if (TextUtils.isEmpty(getPref(context).getPrefrencesString("userRideAccepttoArrive"))) {
                List<AcceptToArriveLocationModel> list = new ArrayList<>();
                list.add(new AcceptToArriveLocationModel(String.valueOf(GetCurrentLat(context)),
                        String.valueOf(GetCurrentLng(context)), "0", GetCurrentDateTime()));
                getPref(context).setPrefrencesString("userRideAccepttoArrive", new Gson().toJson(list));
            } else {

                String prevLocations = getPref(context).getPrefrencesString("userRideAccepttoArrive");
                List<AcceptToArriveLocationModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<AcceptToArriveLocationModel>>() {
                }.getType());
                if (dataList.size() > 0) {
                    // The distance is measured from the last stored point, not from the last
                    // position reported. Slow movement below 20 metres per call therefore builds
                    // up until one call crosses the threshold.
                    int distance = CalculationByDistance(Double.valueOf(dataList.get(dataList.size() - 1).getLatitude()),
                            Double.valueOf(dataList.get(dataList.size() - 1).getLongitude()),
                            GetCurrentLat(context), GetCurrentLng(context));

                    // only record points more than 20 meters away from the last one
                    if (distance > 20) {

                        dataList.add(new AcceptToArriveLocationModel(String.valueOf(GetCurrentLat(context)),
                                String.valueOf(GetCurrentLng(context)), String.valueOf(distance), GetCurrentDateTime()));
                        getPref(context).setPrefrencesString("userRideAccepttoArrive", new Gson().toJson(dataList));

                    }


                } else {
                    // A stored array that parses to zero elements is treated like the first call,
                    // and the first point is written with distance "0".
                    dataList.add(new AcceptToArriveLocationModel(String.valueOf(GetCurrentLat(context)),
                            String.valueOf(GetCurrentLng(context)), "0", GetCurrentDateTime()));
                    getPref(context).setPrefrencesString("userRideAccepttoArrive", new Gson().toJson(dataList));
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Records one position for the stretch between starting and completing a ride, and adds the
     * travelled distance to BaseActivity.meterValue. Nothing happens once
     * HomeFragment.isCompleteRideApiHIT is true, so no points or metres are added after that flag
     * is set.
     */
    public static void SaveStartedToCompleteLocationList(Context context) {
        if (!HomeFragment.isCompleteRideApiHIT) {
            try {
                Log.v("OnLocSaved_StoC", "+++++++++++++++++++++++++++");
                // An empty preference string starts a new list with distance "0".
                // BaseActivity.meterValue is not changed on this path.
                if (TextUtils.isEmpty(getPref(context).getPrefrencesString("userRideStarttoComplete"))) {
                    List<StartedToCompleteModel> list = new ArrayList<>();
                    list.add(new StartedToCompleteModel(String.valueOf(GetCurrentLat(context)),
                            String.valueOf(GetCurrentLng(context)), "0", GetCurrentDateTime()));
                    getPref(context).setPrefrencesString("userRideStarttoComplete", new Gson().toJson(list));
                    Log.v("OnLocSaved_StoC", "+++++++++++++++++++++++++++No data" + new Gson().toJson(list));
                } else {

                    String prevLocations = getPref(context).getPrefrencesString("userRideStarttoComplete");
                    List<StartedToCompleteModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<StartedToCompleteModel>>() {
                    }.getType());
                    if (dataList.size() > 0) {

                        // The previous point is read back from its stored string form. A value
                        // that cannot be parsed throws NumberFormatException, which the catch
                        // below logs, and the call then records nothing.
                        double lat = Double.valueOf(dataList.get(dataList.size() - 1).getLatitude());
                        double lng = Double.valueOf(dataList.get(dataList.size() - 1).getLongitude());
                        Log.e("DATA_SEND_LAST", "Lat: " + lat + " Long: " + lng);
                        int distance = CalculationByDistance(lat, lng,
                                GetCurrentLat(context), GetCurrentLng(context));
                        Log.e("MYDATA",dataList.get(dataList.size() - 1).time);
                        Log.e("MYDATA",GetCurrentDateTime());
                        // skip points recorded within the same second as the last one
                        if(!dataList.get(dataList.size() - 1).time.trim().equalsIgnoreCase(GetCurrentDateTime().trim())) {
                            // The meter grows by the whole-metre distance from the last stored
                            // point. Because a zero distance is not stored and adds nothing, each
                            // increment matches the distance field of the point stored in the same
                            // call.
                            BaseActivity.meterValue = BaseActivity.meterValue + distance;
                            Log.e("New Meter", "" + BaseActivity.meterValue);
                            // Zero-metre readings are not stored, so the reference point stays
                            // where it was. Movements under one metre per call still add up and
                            // are measured from the same earlier point.
                            if (distance != 0) {
                                Log.e("THIS", "NON ZERO");
                                dataList.add(new StartedToCompleteModel(String.valueOf(GetCurrentLat(context)),
                                        String.valueOf(GetCurrentLng(context)), String.valueOf(distance), GetCurrentDateTime()));
                                getPref(context).setPrefrencesString("userRideStarttoComplete", new Gson().toJson(dataList));
                            } else {
                                Log.e("THIS", "ZERO");
                            }
                        }

                    } else {
                        // A stored array that parses to zero elements is seeded with the current
                        // position and distance "0", as on the very first call.
                        dataList.add(new StartedToCompleteModel(String.valueOf(GetCurrentLat(context)),
                                String.valueOf(GetCurrentLng(context)), "0", GetCurrentDateTime()));
                        getPref(context).setPrefrencesString("userRideStarttoComplete", new Gson().toJson(dataList));
                    }
                    Log.e("DATA_SEND", "+++++++++++++++++++++++++++On data" + new Gson().toJson(dataList));
                }
            } catch (Exception e) {

                Log.e("EXCEPTION", e.toString());
            }
        }
    }


    /**
     * Returns the accept-to-arrive points exactly as stored, without adding a current position.
     * Any exception while reading or parsing is swallowed and leaves the initial empty list.
     */
    public static List<AcceptToArriveLocationModel> GetAcceptToArrivedLocationList(Context context) {
        List<AcceptToArriveLocationModel> list = new ArrayList<>();
        try {
            String prevLocations = getPref(context).getPrefrencesString("userRideAccepttoArrive");
            List<AcceptToArriveLocationModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<AcceptToArriveLocationModel>>() {
            }.getType());
            list = dataList;
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Appends a final current position to the accept-to-arrive log and saves it, with no 20-metre
     * threshold. Only the GpsTracker availability check and a non-empty stored list gate the
     * write.
     */
    public static void SaveFinalAcceptToArrivedLocationList(Context context) {
        try {
            String prevLocations = getPref(context).getPrefrencesString("userRideAccepttoArrive");
            List<AcceptToArriveLocationModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<AcceptToArriveLocationModel>>() {
            }.getType());
            GpsTracker mGpsTracker = new GpsTracker(context);
            // canGetLocation() is checked only as a gate. The coordinates themselves come from
            // GetCurrentLat/GetCurrentLng, which prefer the stored preference values over the
            // tracker.
            if (mGpsTracker.canGetLocation() && dataList.size() > 0) {

                String latitude = dataList.get(dataList.size() - 1).getLatitude();
                String longitude = dataList.get(dataList.size() - 1).getLongitude();
                // The distance is measured from the last stored point to the current position. If
                // the stored list is absent, the call to dataList.size() throws, the catch
                // swallows it, and nothing is saved.
                int distanceIs = CalculationByDistance(Double.valueOf(latitude), Double.valueOf(longitude),
                        GetCurrentLat(context), GetCurrentLng(context));
                dataList.add(new AcceptToArriveLocationModel(String.valueOf(GetCurrentLat(context)),
                        String.valueOf(GetCurrentLng(context)), String.valueOf(
                        distanceIs), GetCurrentDateTime()));
                getPref(context).setPrefrencesString("userRideAccepttoArrive", new Gson().toJson(dataList));

            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs CalculationByDistance on two fixed points and discards the result. Its only effect is
     * the log output written inside CalculationByDistance.
     */
    public static void DummyCalculation() {

        CalculationByDistance(28.8823773, 78.7447505, 28.8822591, 78.7446099);
    }


    /**
     * True on API level 26 (Android O) and above.
     */
    public static Boolean isOreoAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? true : false;
    }

    /**
     * Scans the running-service list reported by ActivityManager and returns true on the first
     * entry whose class name equals the fully qualified name of serviceClass. Integer.MAX_VALUE
     * asks for the whole list.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns the current latitude. The value stored in preferences is used first. If that string
     * is empty, the GpsTracker reading is used. If the tracker cannot give a location, 0.0 is
     * returned.
     */
    public static double GetCurrentLat(Context context) {
        if (TextUtils.isEmpty(getPref(context).getCurrentLat())) {
            GpsTracker mGpsTracker = new GpsTracker(context);
            if (mGpsTracker.canGetLocation()) {
                return mGpsTracker.getLatitude();
            } else {
                return 0.0;
            }
        } else {
            // A stored value that is not a valid number throws NumberFormatException here. The
            // callers in this class run inside try blocks that catch it.
            return Double.valueOf(getPref(context).getCurrentLat());
        }
    }

    /**
     * Same lookup order as GetCurrentLat, but for longitude: the stored preference first, then the
     * GpsTracker, then 0.0.
     */
    public static double GetCurrentLng(Context context) {
        if (TextUtils.isEmpty(getPref(context).getCurrentLng())) {
            GpsTracker mGpsTracker = new GpsTracker(context);
            if (mGpsTracker.canGetLocation()) {
                return mGpsTracker.getLongitude();
            } else {
                return 0.0;
            }
        } else {
            return Double.valueOf(getPref(context).getCurrentLng());
        }
    }

    /**
     * Reads the started-to-complete log and, if the GpsTracker can give a location and the list is
     * not empty, appends a last point for the current position with its distance from the last
     * stored point. That extra point is returned but not written back to preferences.
     */
    public static List<StartedToCompleteModel> GetStartedToCompleteLocationList(Context context) {
        List<StartedToCompleteModel> list = new ArrayList<>();
        try {
            String prevLocations = getPref(context).getPrefrencesString("userRideStarttoComplete");
            List<StartedToCompleteModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<StartedToCompleteModel>>() {
            }.getType());
            GpsTracker mGpsTracker = new GpsTracker(context);
            if (mGpsTracker.canGetLocation() && dataList.size() > 0) {

                String latitude = dataList.get(dataList.size() - 1).getLatitude();
                String longitude = dataList.get(dataList.size() - 1).getLongitude();
                int distanceIs = CalculationByDistance(Double.valueOf(latitude), Double.valueOf(longitude),
                        GetCurrentLat(context), GetCurrentLng(context));
                dataList.add(new StartedToCompleteModel(String.valueOf(GetCurrentLat(context)),
                        String.valueOf(GetCurrentLng(context)), String.valueOf(
                        distanceIs), GetCurrentDateTime()));

            }
            // On any exception before this line, the initial empty list is returned, and the
            // message is logged.
            list = dataList;
        } catch (Exception e) {
            Log.v("LatLongList", "Start to complete: " + e.getLocalizedMessage());
        }
        return list;
    }

    /**
     * Same as GetStartedToCompleteLocationList, but reads the separate key
     * "userRideStarttoCompleteTemp". None of the Save methods shown here write that key.
     * Exceptions are swallowed without logging, and the empty list is returned.
     */
    public static List<StartedToCompleteModel> GetStartedToCompleteLocationListTemp(Context context) {
        List<StartedToCompleteModel> list = new ArrayList<>();
        try {
            String prevLocations = getPref(context).getPrefrencesString("userRideStarttoCompleteTemp");
            List<StartedToCompleteModel> dataList = new Gson().fromJson(prevLocations, new TypeToken<List<StartedToCompleteModel>>() {
            }.getType());
            GpsTracker mGpsTracker = new GpsTracker(context);
            if (mGpsTracker.canGetLocation() && dataList.size() > 0) {

                String latitude = dataList.get(dataList.size() - 1).getLatitude();
                String longitude = dataList.get(dataList.size() - 1).getLongitude();
                int distanceIs = CalculationByDistance(Double.valueOf(latitude), Double.valueOf(longitude),
                        GetCurrentLat(context), GetCurrentLng(context));
                dataList.add(new StartedToCompleteModel(String.valueOf(GetCurrentLat(context)),
                        String.valueOf(GetCurrentLng(context)), String.valueOf(
                        distanceIs), GetCurrentDateTime()));

            }
            list = dataList;
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Returns the distance in whole metres between two points. Location.distanceTo computes it on
     * the WGS84 ellipsoid as a float in metres, and the cast to int truncates toward zero, so
     * 186.7 becomes 186.
     */
    public static int CalculationByDistance(double startlat, double startlon, double endlat, double endlon) {

        Log.v("DistanceIs","Points: "+String.valueOf(startlat)+"/"+String.valueOf(startlon)+
                "-----------"+String.valueOf(endlat)+"/"+String.valueOf(endlon));

        // The provider names given to the Location objects do not affect distanceTo. Only the
        // latitude and longitude set here are used.
        Location location1 = new Location("locationA");
        location1.setLatitude(startlat);
        location1.setLongitude(startlon);
        Location location2 = new Location("locationA");
        location2.setLatitude(endlat);
        location2.setLongitude(endlon);

        double distance = location1.distanceTo(location2);
        Log.v("DistanceIs", String.valueOf(distance));
        return (int) distance;
    }

    /**
     * Turns every "{" into "[" and every "}" into "]" in the given string. For example, "{a{b}}"
     * becomes "[a[b]]". A null argument throws NullPointerException.
     */
    public static String ReplaceFormatLocation(String formatLocation) {
        String bracesOpen_replaced = formatLocation.replace("{", "[");
        String bracesClose_replaced = bracesOpen_replaced.replace("}", "]");
        return bracesClose_replaced;
    }

    /**
     * Returns the points stored under "user_loc_data", or a new empty list when the stored string
     * is empty. There is no try block here, so malformed JSON makes Gson throw to the caller.
     */
    public static List<LocationListModel> GetSavedLocationList(Context context) {
        List<LocationListModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(getPref(context).getPrefrencesString("user_loc_data"))) {

        } else {
            String prevLocations = getPref(context).getPrefrencesString("user_loc_data");
            list = new Gson().fromJson(prevLocations, new TypeToken<List<LocationListModel>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Formats the current time as "dd-MM-yyyy HH:mm:ss" in the default time zone. Each point in
     * the ride logs carries this string, and the same-second check in
     * SaveStartedToCompleteLocationList compares these strings.
     */
    public static String GetCurrentDateTime() {
        String pattern = "dd-MM-yyyy HH:mm:ss";
        // A new SimpleDateFormat is built on every call. That class is not thread-safe, so no
        // formatter instance is shared between the threads that may call this method.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        return date;
    }

    /**
     * Every preference read and write in this class goes through this call, so each one uses the
     * object returned by PreferenceManager.getInstance for the given context.
     */
    public static PreferenceManager getPref(Context context) {
        return PreferenceManager.getInstance(context);
    }

    /**
     * Parses a fixed JSON literal into a RideCompleteSaveDataModel, logs it re-serialised, and
     * returns it. The literal holds "request_id", an "rd_accept_arrived_lat_long" array and an
     * "rd_start_complete_lat_long" array of point objects with distance, latitude, longitude and
     * time fields.
     */
    public static RideCompleteSaveDataModel dummyList() {
        String listFinal = "{\"request_id\":\"53767\",\"rd_accept_arrived_lat_long\":[{\"distance\":\"0\",\"latitude\":\"28.8832989\",\"longitude\":\"78.7431413\",\"time\":\"20-05-2020 15:30:05\"},{\"distance\":\"186\",\"latitude\":\"28.8833001\",\"longitude\":\"78.7431413\",\"time\":\"20-05-2020 15:30:08\"},{\"distance\":\"186\",\"latitude\":\"28.8819278\",\"longitude\":\"78.7442554\",\"time\":\"20-05-2020 15:30:09\"}],\"rd_start_complete_lat_long\":[{\"distance\":\"0\",\"latitude\":\"28.8832968\",\"longitude\":\"78.7431426\",\"time\":\"20-05-2020 15:30:17\"},{\"distance\":\"186\",\"latitude\":\"28.8832966\",\"longitude\":\"78.7431427\",\"time\":\"20-05-2020 15:30:20\"},{\"distance\":\"186\",\"latitude\":\"28.8833142\",\"longitude\":\"78.7431394\",\"time\":\"20-05-2020 15:30:23\"},{\"distance\":\"188\",\"latitude\":\"28.8832035\",\"longitude\":\"78.7431701\",\"time\":\"20-05-2020 15:30:26\"},{\"distance\":\"176\",\"latitude\":\"28.8831756\",\"longitude\":\"78.7431613\",\"time\":\"20-05-2020 15:30:29\"},{\"distance\":\"174\",\"latitude\":\"28.8831812\",\"longitude\":\"78.7431587\",\"time\":\"20-05-2020 15:30:32\"},{\"distance\":\"175\",\"latitude\":\"28.8831785\",\"longitude\":\"78.7431626\",\"time\":\"20-05-2020 15:30:35\"},{\"distance\":\"174\",\"latitude\":\"28.8831706\",\"longitude\":\"78.7431923\",\"time\":\"20-05-2020 15:30:38\"},{\"distance\":\"72\",\"latitude\":\"28.8831512\",\"longitude\":\"78.7432233\",\"time\":\"20-05-2020 15:30:41\"},{\"distance\":\"68\",\"latitude\":\"28.8831358\",\"longitude\":\"78.7432912\",\"time\":\"20-05-2020 15:30:45\"},{\"distance\":\"62\",\"latitude\":\"28.8831348\",\"longitude\":\"78.7433165\",\"time\":\"20-05-2020 15:30:48\"},{\"distance\":\"59\",\"latitude\":\"28.8831317\",\"longitude\":\"78.7433112\",\"time\":\"20-05-2020 15:30:51\"},{\"distance\":\"60\",\"latitude\":\"28.8831301\",\"longitude\":\"78.7433042\",\"time\":\"20-05-2020 15:30:54\"},{\"distance\":\"60\",\"latitude\":\"28.8831319\",\"longitude\":\"78.7433131\",\"time\":\"20-05-2020 15:30:57\"},{\"distance\":\"59\",\"latitude\":\"28.8830614\",\"longitude\":\"78.743403\",\"time\":\"20-05-2020 15:31:00\"},{\"distance\":\"200\",\"latitude\":\"28.8829476\",\"longitude\":\"78.7435776\",\"time\":\"20-05-2020 15:31:03\"},{\"distance\":\"180\",\"latitude\":\"28.8827926\",\"longitude\":\"78.7437727\",\"time\":\"20-05-2020 15:31:06\"},{\"distance\":\"155\",\"latitude\":\"28.8826702\",\"longitude\":\"78.7439205\",\"time\":\"20-05-2020 15:31:09\"},{\"distance\":\"136\",\"latitude\":\"28.8825572\",\"longitude\":\"78.7440146\",\"time\":\"20-05-2020 15:31:12\"},{\"distance\":\"121\",\"latitude\":\"28.8825113\",\"longitude\":\"78.7440575\",\"time\":\"20-05-2020 15:31:15\"},{\"distance\":\"114\",\"latitude\":\"28.882528\",\"longitude\":\"78.7441613\",\"time\":\"20-05-2020 15:31:18\"},{\"distance\":\"111\",\"latitude\":\"28.8826627\",\"longitude\":\"78.7443047\",\"time\":\"20-05-2020 15:31:21\"},{\"distance\":\"121\",\"latitude\":\"28.8827887\",\"longitude\":\"78.7444335\",\"time\":\"20-05-2020 15:31:25\"},{\"distance\":\"133\",\"latitude\":\"28.8828969\",\"longitude\":\"78.744571\",\"time\":\"20-05-2020 15:31:28\"},{\"distance\":\"143\",\"latitude\":\"28.8830318\",\"longitude\":\"78.7447295\",\"time\":\"20-05-2020 15:31:31\"},{\"distance\":\"159\",\"latitude\":\"28.8830724\",\"longitude\":\"78.7448444\",\"time\":\"20-05-2020 15:31:34\"},{\"distance\":\"164\",\"latitude\":\"28.8829946\",\"longitude\":\"78.7449675\",\"time\":\"20-05-2020 15:31:37\"},{\"distance\":\"158\",\"latitude\":\"28.882883\",\"longitude\":\"78.7451166\",\"time\":\"20-05-2020 15:31:40\"},{\"distance\":\"150\",\"latitude\":\"28.8828033\",\"longitude\":\"78.7452658\",\"time\":\"20-05-2020 15:31:43\"},{\"distance\":\"148\",\"latitude\":\"28.8827346\",\"longitude\":\"78.7453617\",\"time\":\"20-05-2020 15:31:46\"},{\"distance\":\"145\",\"latitude\":\"28.882617\",\"longitude\":\"78.7454755\",\"time\":\"20-05-2020 15:31:49\"},{\"distance\":\"140\",\"latitude\":\"28.88247\",\"longitude\":\"78.7456153\",\"time\":\"20-05-2020 15:31:52\"},{\"distance\":\"137\",\"latitude\":\"28.8823427\",\"longitude\":\"78.7457415\",\"time\":\"20-05-2020 15:31:55\"},{\"distance\":\"137\",\"latitude\":\"28.8822333\",\"longitude\":\"78.745861\",\"time\":\"20-05-2020 15:31:58\"},{\"distance\":\"140\",\"latitude\":\"28.8821504\",\"longitude\":\"78.7459627\",\"time\":\"20-05-2020 15:32:01\"},{\"distance\":\"145\",\"latitude\":\"28.8820738\",\"longitude\":\"78.7459955\",\"time\":\"20-05-2020 15:32:04\"},{\"distance\":\"145\",\"latitude\":\"28.8819436\",\"longitude\":\"78.7459567\",\"time\":\"20-05-2020 15:32:07\"},{\"distance\":\"136\",\"latitude\":\"28.8817761\",\"longitude\":\"78.7458485\",\"time\":\"20-05-2020 15:32:10\"},{\"distance\":\"122\",\"latitude\":\"28.8816272\",\"longitude\":\"78.7457661\",\"time\":\"20-05-2020 15:32:13\"},{\"distance\":\"112\",\"latitude\":\"28.881566\",\"longitude\":\"78.7457357\",\"time\":\"20-05-2020 15:32:16\"},{\"distance\":\"109\",\"latitude\":\"28.8815722\",\"longitude\":\"78.745696\",\"time\":\"20-05-2020 15:32:19\"},{\"distance\":\"106\",\"latitude\":\"28.8816441\",\"longitude\":\"78.7456561\",\"time\":\"20-05-2020 15:32:22\"},{\"distance\":\"102\",\"latitude\":\"28.8817612\",\"longitude\":\"78.7455222\",\"time\":\"20-05-2020 15:32:26\"},{\"distance\":\"90\",\"latitude\":\"28.8819146\",\"longitude\":\"78.7453435\",\"time\":\"20-05-2020 15:32:29\"},{\"distance\":\"79\",\"latitude\":\"28.8820504\",\"longitude\":\"78.7451902\",\"time\":\"20-05-2020 15:32:32\"},{\"distance\":\"75\",\"latitude\":\"28.8821621\",\"longitude\":\"78.7450527\",\"time\":\"20-05-2020 15:32:35\"},{\"distance\":\"75\",\"latitude\":\"28.8823113\",\"longitude\":\"78.7448964\",\"time\":\"20-05-2020 15:32:38\"},{\"distance\":\"83\",\"latitude\":\"28.8823773\",\"longitude\":\"78.7447505\",\"time\":\"20-05-2020 15:32:41\"},{\"distance\":\"87\",\"latitude\":\"28.8822591\",\"longitude\":\"78.7446099\",\"time\":\"20-05-2020 15:32:44\"},{\"distance\":\"73\",\"latitude\":\"28.8821006\",\"longitude\":\"78.7444398\",\"time\":\"20-05-2020 15:32:47\"},{\"distance\":\"58\",\"latitude\":\"28.8819501\",\"longitude\":\"78.744286\",\"time\":\"20-05-2020 15:32:50\"},{\"distance\":\"224\",\"latitude\":\"28.8831764\",\"longitude\":\"78.743353\",\"time\":\"20-05-2020 15:34:03\"},{\"distance\":\"84\",\"latitude\":\"28.8832156\",\"longitude\":\"78.7424841\",\"time\":\"20-05-2020 15:34:04\"}]}";
        RideCompleteSaveDataModel list = new Gson().fromJson(listFinal, new TypeToken<RideCompleteSaveDataModel>() {
        }.getType());
        Log.v("DummyListLocation", new Gson().toJson(list));
        return list;
    }

    /**
     * Recomputes, in place, each point's distance from the point before it in the list. The first
     * element keeps whatever distance it already had. An empty list is left alone.
     */
    public static void DoCalculationAA(List<AcceptToArriveLocationModel> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    int calculatedDistance = CalculationByDistance(Double.valueOf(list.get(i - 1).getLatitude()),
                            Double.valueOf(list.get(i - 1).getLongitude()),
                            Double.valueOf(list.get(i).getLatitude()),
                            Double.valueOf(list.get(i).getLongitude()));
                    // The list is changed in place, so the caller's objects hold the new distances
                    // after the call. Nothing is returned or saved to preferences.
                    list.get(i).setDistance(String.valueOf(calculatedDistance));
                }
                // The log line is written once, after the last element has been processed, so it
                // shows the whole list with its updated distances.
                if (i == list.size() - 1) {
                    Log.v("DummyListLocation", "Accept to arrive new: " + new Gson().toJson(list));
                }
            }
        }
    }

    /**
     * Like DoCalculationAA, but for started-to-complete points, and it also resets the first
     * element's distance to "0". For three points A, B and C, the distances become "0", dist(A,B)
     * and dist(B,C).
     */
    public static void DoCalculationSC(List<StartedToCompleteModel> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    int calculatedDistance = CalculationByDistance(Double.valueOf(list.get(i - 1).getLatitude()),
                            Double.valueOf(list.get(i - 1).getLongitude()),
                            Double.valueOf(list.get(i).getLatitude()),
                            Double.valueOf(list.get(i).getLongitude()));
                    list.get(i).setDistance(String.valueOf(calculatedDistance));
                } else {
                    list.get(i).setDistance("0");
                }
                if (i == list.size() - 1) {
                    Log.v("DummyListLocation", "Start to complete new: " + new Gson().toJson(list));
                }
            }
        }
    }

    /**
     * Builds a three-line text with the device manufacturer, the model, and the SDK_INT number as
     * the OS version. It logs the text and returns it.
     */
    public static String GetPhoneDetails() {
        //define the variable...
        String details = "";
        //OS version code...
        int androidOS = android.os.Build.VERSION.SDK_INT;

        details += "Manufacturer: " + android.os.Build.MANUFACTURER;
        details += "\nModel no: " + android.os.Build.MODEL;
        details += "\nOS version: " + String.valueOf(androidOS);

        Log.v("PhoneDetails", details);
        return details;
    }

    /**
     * Get user device time Zone.
     */
    public static String getTimeZone() {
        // Calendar.getInstance() uses the default time zone, so the returned ID is that zone's
        // identifier, for example "UTC".
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        Log.e("Time zone", "=" + tz + "///" + tz.getID());
        return tz.getID();
    }


    /**
     * Retrieve instance of rest service
     *
     * @return RestService
     */
    public static RestService getService() {
        // Delegates to RestConfig.createService. Whether each call returns a new or a shared
        // RestService depends on RestConfig.
        return RestConfig.createService(RestService.class);
    }

    /**
     * Looks up an address for the given coordinates with the platform Geocoder, using the
     * application instance and the default locale.
     */
    public static String getAddress(Double latitude, Double longitude) {

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(AbaApplication.getInstance(), Locale.getDefault());
        try {

            // Asks for at most one result, so only element 0 is read below. An IOException from
            // the lookup is caught and printed.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // If no address matches the coordinates, an empty string is returned at once.
            if (addresses.isEmpty()) return "";
            addresses.get(0).getAddressLine(0); // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
            addresses.get(0).getLocality();
            addresses.get(0).getAdminArea();
            addresses.get(0).getCountryName();
            addresses.get(0).getPostalCode();
            addresses.get(0).getFeatureName();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps a heading in degrees to one of the car marker drawables. The range 0..360 is split into
     * four quadrants, each cut into narrow bands. The bands are tested in ascending order, so a
     * value picks the first band whose upper bound it is below.
     */
    public static int get3DIcon(float degree) {
        int image;
        // From 0 to 90 the bands are mostly 2.5 degrees wide. For example, 45.0 fails "< 45" and
        // matches "< 47.5", which gives car19. Negative values fall into the first band and give
        // car1.
        if (degree < 90) {
            if (degree < 2.5) {
                image = R.drawable.car1;
            } else if (degree < 5) {
                image = R.drawable.car2;
            } else if (degree < 7.5) {
                image = R.drawable.car3;
            } else if (degree < 10) {
                image = R.drawable.car4;
            } else if (degree < 12.5) {
                image = R.drawable.car5;
            } else if (degree < 15) {
                image = R.drawable.car6;
            } else if (degree < 17.5) {
                image = R.drawable.car7;
            } else if (degree < 20) {
                image = R.drawable.car8;
            } else if (degree < 22.5) {
                image = R.drawable.car9;
            } else if (degree < 25) {
                image = R.drawable.car10;
            } else if (degree < 27.5) {
                image = R.drawable.car11;
            } else if (degree < 30) {
                image = R.drawable.car12;
            } else if (degree < 32.5) {
                image = R.drawable.car13;
            } else if (degree < 35) {
                image = R.drawable.car14;
            } else if (degree < 37.5) {
                image = R.drawable.car15;
            } else if (degree < 40) {
                image = R.drawable.car16;
            } else if (degree < 42.5) {
                image = R.drawable.car17;
            } else if (degree < 45) {
                image = R.drawable.car18;
            } else if (degree < 47.5) {
                image = R.drawable.car19;
            } else if (degree < 50) {
                image = R.drawable.car20;
            } else if (degree < 52.5) {
                image = R.drawable.car21;
            } else if (degree < 55) {
                image = R.drawable.car22;
            } else if (degree < 57.5) {
                image = R.drawable.car23;
            } else if (degree < 60) {
                image = R.drawable.car24;
            } else if (degree < 62.5) {
                image = R.drawable.car25;
            } else if (degree < 65) {
                image = R.drawable.car26;
            } else if (degree < 70) {
                image = R.drawable.car27;
            } else if (degree < 72.5) {
                image = R.drawable.car28;
            } else if (degree < 75) {
                image = R.drawable.car29;
            } else if (degree < 77.5) {
                image = R.drawable.car30;
            } else if (degree < 80) {
                image = R.drawable.car31;
            } else if (degree < 82.5) {
                image = R.drawable.car32;
            } else if (degree < 85) {
                image = R.drawable.car33;
            } else {
                image = R.drawable.car34;
            }
        } else if (degree < 180) {
            if (degree < 92.5) {
                image = R.drawable.car34;
            } else if (degree < 95) {
                image = R.drawable.car35;
            } else if (degree < 97.5) {
                image = R.drawable.car36;
            } else if (degree < 100) {
                image = R.drawable.car37;
            } else if (degree < 102.5) {
                image = R.drawable.car38;
            } else if (degree < 105) {
                image = R.drawable.car39;
            } else if (degree < 107.5) {
                image = R.drawable.car40;
            } else if (degree < 110) {
                image = R.drawable.car41;
            } else if (degree < 112.5) {
                image = R.drawable.car42;
            } else if (degree < 115) {
                image = R.drawable.car43;
            } else if (degree < 117.5) {
                image = R.drawable.car44;
            } else if (degree < 120) {
                image = R.drawable.car45;
            } else if (degree < 122.5) {
                image = R.drawable.car46;
            } else if (degree < 125) {
                image = R.drawable.car47;
            } else if (degree < 127.5) {
                image = R.drawable.car48;
            } else if (degree < 130) {
                image = R.drawable.car49;
            } else if (degree < 132.5) {
                image = R.drawable.car50;
            } else if (degree < 135) {
                image = R.drawable.car51;
            } else if (degree < 137.5) {
                image = R.drawable.car52;
            } else if (degree < 140) {
                image = R.drawable.car53;
            } else if (degree < 142.5) {
                image = R.drawable.car54;
            } else if (degree < 145) {
                image = R.drawable.car55;
            } else if (degree < 147.5) {
                image = R.drawable.car56;
            } else if (degree < 150) {
                image = R.drawable.car57;
            } else if (degree < 152.5) {
                image = R.drawable.car58;
            } else if (degree < 155) {
                image = R.drawable.car59;
            } else if (degree < 160) {
                image = R.drawable.car60;
            } else if (degree < 162.5) {
                image = R.drawable.car61;
            } else if (degree < 165) {
                image = R.drawable.car62;
            } else if (degree < 167.5) {
                image = R.drawable.car63;
            } else if (degree < 170) {
                image = R.drawable.car64;
            } else if (degree < 172.5) {
                image = R.drawable.car65;
            } else if (degree < 175) {
                image = R.drawable.car66;
            } else {
                image = R.drawable.car68;
            }
        } else if (degree < 270) {
            if (degree < 183.5) {
                image = R.drawable.car68;
            } else if (degree < 187) {
                image = R.drawable.car69;
            } else if (degree < 190.5) {
                image = R.drawable.car70;
            } else if (degree < 194) {
                image = R.drawable.car71;
            } else if (degree < 197.5) {
                image = R.drawable.car72;
            } else if (degree < 201) {
                image = R.drawable.car73;
            } else if (degree < 204.5) {
                image = R.drawable.car74;
            } else if (degree < 208) {
                image = R.drawable.car75;
            } else if (degree < 211.5) {
                image = R.drawable.car76;
            } else if (degree < 215) {
                image = R.drawable.car77;
            } else if (degree < 218.5) {
                image = R.drawable.car78;
            } else if (degree < 222) {
                image = R.drawable.car79;
            } else if (degree < 225.5) {
                image = R.drawable.car80;
            } else if (degree < 229) {
                image = R.drawable.car81;
            } else if (degree < 232.5) {
                image = R.drawable.car82;
            } else if (degree < 236) {
                image = R.drawable.car83;
            } else if (degree < 239.5) {
                image = R.drawable.car84;
            } else if (degree < 243) {
                image = R.drawable.car85;
            } else if (degree < 247.5) {
                image = R.drawable.car86;
            } else if (degree < 251) {
                image = R.drawable.car87;
            } else if (degree < 254.5) {
                image = R.drawable.car88;
            } else if (degree < 258) {
                image = R.drawable.car89;
            } else if (degree < 261.5) {
                image = R.drawable.car90;
            } else if (degree < 265) {
                image = R.drawable.car91;
            } else if (degree < 268.5) {
                image = R.drawable.car92;
            } else {
                image = R.drawable.car93;
            }
        } else if (degree < 360) {
            if (degree < 275.6) {
                image = R.drawable.car95;
            } else if (degree < 279.2) {
                image = R.drawable.car96;
            } else if (degree < 282.8) {
                image = R.drawable.car97;
            } else if (degree < 286.4) {
                image = R.drawable.car98;
            } else if (degree < 290) {
                image = R.drawable.car99;
            } else if (degree < 293.6) {
                image = R.drawable.car100;
            } else if (degree < 297.2) {
                image = R.drawable.car101;
            } else if (degree < 300.8) {
                image = R.drawable.car102;
            } else if (degree < 304.4) {
                image = R.drawable.car103;
            } else if (degree < 308) {
                image = R.drawable.car104;
            } else if (degree < 311.6) {
                image = R.drawable.car105;
            } else if (degree < 315.2) {
                image = R.drawable.car106;
            } else if (degree < 318.8) {
                image = R.drawable.car107;
            } else if (degree < 322.4) {
                image = R.drawable.car108;
            } else if (degree < 326) {
                image = R.drawable.car109;
            } else if (degree < 329.6) {
                image = R.drawable.car110;
            } else if (degree < 333.2) {
                image = R.drawable.car112;
            } else if (degree < 336.8) {
                image = R.drawable.car114;
            } else if (degree < 340.4) {
                image = R.drawable.car118;
            } else if (degree < 344) {
                image = R.drawable.car120;
            } else if (degree < 347.6) {
                image = R.drawable.car121;
            } else if (degree < 351.2) {
                image = R.drawable.car123;
            } else if (degree < 354.8) {
                image = R.drawable.car124;
            } else if (degree < 358.4) {
                image = R.drawable.car125;
            } else {
                image = R.drawable.car126;
            }
        } else {
            image = R.drawable.car1;
        }
        return image;
    }

    /**
     * @return name of the version
     */
    public static String getVersionName() {
        // The version name is a fixed literal in the code. It is not read from the installed
        // package information.
        return "6.7";
    }

    /**
     * Converts degrees to radians with Math.PI, so 180 becomes pi.
     */
    private static double deg2rad(double degree) {
        return degree * Math.PI / 180.0;
    }

    /**
     * Converts radians back to degrees, so pi becomes 180.
     */
    private static double rad2deg(double pi) {
        return pi * 180.0 / Math.PI;
    }

}
