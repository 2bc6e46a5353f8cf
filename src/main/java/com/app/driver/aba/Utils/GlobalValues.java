/*
 * Groups the app's shared constants by purpose: service call ids, string keys, ride statuses,
 * durations, font asset paths, request codes and preference keys. Fields of the nested interfaces
 * are implicitly public static final, while the nested classes declare this explicitly.
 */
package com.app.driver.aba.Utils;

public class GlobalValues {

    /**
     * A date-time pattern of four-digit year, month and day, an underscore, then 24-hour hour,
     * minute and second, all zero-padded, so strings formatted with it sort in time order.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    /**
     * Integer ids for separate service calls; the values 1 to 5 are distinct, so a switch can tell
     * any one apart.
     */
    public interface SERVICE_TYPE {
        int SEND_OTP = 1;
        int GET_PROFILE = 2;
        int GET_CANCEL_REASON = 3;
        int CANCEL_TRIP = 4;
        int SERVICE_TYPE = 5;

    }


    public static class CONSTANTS {
        public static final String TRACKING_DATA = "tracking_data";
        public static final String UI_RECEIVER = "ui_receiver";
        public static final String UPDATE_LOCATION = "update_location";
        public static final String TRACK_WITH_DESTINATION = "track_with_destination";
        public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

        public static final int RADIO_CHECKED = 1;

        public static final String CLIENT_ID = "2";
        public static final String CLIENT_SECRET_KEY = "YOUR_CLIENT_SECRET";


        /**
         * Car selector ids 10 to 12 run straight into the edit-profile ids 13 to 18, so no two
         * codes in this class collide.
         */
        public static final int SELECT_CAR_MAKER = 10;
        public static final int SELECT_CAR_MODEL = 11;
        public static final int SELECT_CAR_COLOR = 12;


        //edit profile related constants
        public static final int EDIT_FIRST_NAME = 13;
        public static final int EDIT_LAST_NAME = 14;
        public static final int EDIT_PHONE_NUMBER = 15;
        public static final int EDIT_EMAIL = 16;
        public static final int EDIT_CHANGE_CAR = 17;
        public static final int EDIT_PASSWORD = 18;
    }

    /**
     * Ride states as lowercase strings; any status text compared against these must use the same
     * spelling and case.
     */
    public interface RequestStatus {
        String SEARCHING = "searching";
        String ACCEPTED = "accepted";
        String STARTED = "started";
        String DROPPED = "dropped";
        String OFFLINE = "offline";
        String SUSPENDED = "suspended";
        String ARRIVED = "arrived";
    }

    /**
     * Four durations in ascending order; no unit is stated here.
     */
    public interface TIME_DURATIONS {
        int SMALL = 100;
        int MEDIUS = 300;
        int LARGE = 500;
        int EXTRA_LARGE = 3000;
    }

    /**
     * Paths relative to the assets folder, the form FontCache.getTypeface passes to
     * Typeface.createFromAsset; each must name a file that exists there, or that call returns
     * null.
     */
    public static class Font {
        public static final String COMFORTAA_BOLD = "fonts/Roboto_bold.ttf";
        public static final String COMFORTAA_LIGHT = "fonts/Roboto_italic.ttf";
        public static final String COMFORTAA_REGULAR = "fonts/Roboto_regular.ttf";
    }

    /**
     * Codes fall in blocks starting at 1001, 2001 and 3001, plus 131 on its own; all values are
     * distinct, and a new code should not reuse any of them.
     */
    public interface RequestCode {
        public static final int GOOGLE_SOCIAL = 1001;
        public static final int APAPTER_BOTTOM_DIALOG_CLICK = 1002;
        public static final int PERMISSIONS_REQUEST_CAMERA = 2001;
        public static final int PERMISSIONS_REQUEST_STORAGE = 2002;
        public static final int PERMISSIONS_REQUEST_LOCATION = 2003;
        public static final int REQUEST_TAKE_IMAGE = 1004;
        public static final int PLACE_PICKER_REQUEST = 1005;
        public static final int GALLERY_REQUEST = 1006;
        public static final int FACEBOOK_SOCIAL = 1007;
        public static final int CHAT_DIALOG_NOTIFY = 1008;
        public static final int EDIT_PROPERTY_REQUEST = 1009;
        public static final int REQUEST_TAKE_PICTURE_SCREEN = 1010;
        public static final int REQUEST_UPDATE_PROFILE = 1011;
        public static final int REQUEST_LOCATION = 1012;


        public static final int REQUEST_CAR_MAKER = 3001;
        public static final int REQUEST_CAR_MODEL = 3002;
        public static final int REQUEST_CAR_YEAR = 3003;
        public static final int REQUEST_CAR_PLATE = 3004;
        public static final int REQUEST_CAR_COLOR = 3005;
        public static final int REQUEST_CAR_DOC = 3006;
        public static final int REQUEST_CAR_DRIVER_LIC = 3007;


        public static final int RC_SIGN_IN = 131;
    }

    /**
     * Key names for stored preferences; YES and NO are the string values "1" and "0" rather than
     * booleans.
     */
    public interface PREF_CONST {
        public static final String SESSION = "session";
        public static final String TOKEN_TYPE = "token_type";
        public static final String TOKEN = "token";
        public static final String USER_DATA = "user_data";
        public static final String USER_LOCATION_DATA = "user_loc_data";
        public static final String YES = "1";
        public static final String NO = "0";
        public static final String IsFirstTime = "isFirstTime";
        public static final String IS_RIDE_START = "isRideStart";
        /**
         * Three keys for saved location lists: accept to arrive, start to complete, and a separate
         * temporary start-to-complete list.
         */
        public static final String USER_RIDE_ACCEPT_TO_ARRIVE_LOCATIONS = "userRideAccepttoArrive";
        public static final String USER_RIDE_START_TO_COMPLETE_LOCATIONS = "userRideStarttoComplete";
        public static final String USER_RIDE_START_TO_COMPLETE_LOCATIONS_TEMP = "userRideStarttoCompleteTemp";

        public static final String START_SAVE_ACCEPT_TO_ARRIVE = "StartAcceptToArrive";
        public static final String START_SAVE_STARTED_TO_COMPLETE = "StartStartedToComplete";
    }

    public interface KEYS {
        public static final String isLogedIn = "isUserLogedin";
        public static final String USER_ID = "userId";
        public static final String USER_NAME = "userName";
        public static final String IS_EDIT = "isEdit";
    }

}
