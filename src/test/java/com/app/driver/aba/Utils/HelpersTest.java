/*
 * Checks helpers that screens and services depend on: PreferenceManager's language, user data and
 * pending-rating storage, the loading dialog from Dialogs, BaseFragment's low-battery check, and
 * the touch handling of CustomViewPager and SlideView. Each test builds its own activity or
 * preference values on the Robolectric application. The two gesture tests share swipe, which sends
 * a synthetic down, move and up sequence to a view and then drains the main looper, so that
 * scrolling and callbacks finish before the asserts run.
 */
package com.app.driver.aba.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.driver.aba.Core.BaseFragment;
import com.app.driver.aba.Models.dataModel.CarData;
import com.app.driver.aba.Models.dataModel.RequestData;
import com.app.driver.aba.Models.dataModel.RequestDriverData;
import com.app.driver.aba.swipe_slider.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The Robolectric application; preferences, sticky broadcasts and system services are all
     * reached through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void languageIsStoredWhereAttachBaseContextReadsIt() {
        PreferenceManager pref = PreferenceManager.getInstance(app);
        // With nothing stored yet, the language reads as the default "mn".
        assertEquals("mn", pref.getLanguage());
        pref.setLanguage("en");
        // BaseActivity.attachBaseContext reads the file and key directly.
        assertEquals("en", app.getSharedPreferences("User_PREFERENCES", 0).getString("language", "mn"));
    }

    @Test
    public void userDataRoundTripsAndLogoutClearsIt() {
        // The driver has a nested car object, so the round trip also shows that the nested field
        // is stored and read back.
        RequestDriverData driver = new RequestDriverData();
        driver.id = 7;
        driver.firstName = "Bat";
        driver.rating = 4.5f;
        driver.car = new CarData();
        driver.car.number = "1234 UBA";
        PreferenceManager.getInstance(app).setUserData(driver);

        RequestDriverData stored = PreferenceManager.getInstance(app).getUserData();
        // The id comes back boxed, hence the Integer comparison.
        assertEquals(Integer.valueOf(7), stored.id);
        assertEquals("Bat", stored.firstName);
        assertEquals(4.5f, stored.rating, 0f);
        assertEquals("1234 UBA", stored.car.number);

        // After clearAllData the stored user reads as null, not as an empty driver.
        PreferenceManager.getInstance(app).clearAllData();
        assertNull(PreferenceManager.getInstance(app).getUserData());
    }

    @Test
    public void ratingScreensClearThePendingRatingWithSetRequestData() {
        RequestData ride = new RequestData();
        ride.id = 42;
        PreferenceManager pref = PreferenceManager.getInstance(app);
        // setRequestData writes the value that getPendingRatingData reads, and passing null is
        // what clears it, as the next two lines check.
        pref.setRequestData(ride);
        assertEquals(Integer.valueOf(42), pref.getPendingRatingData().id);
        pref.setRequestData(null);
        assertNull(pref.getPendingRatingData());
    }

    @Test
    public void loadingDialogShowsAndDismissAcceptsNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialogs dialogs = Dialogs.getInstance(activity);
        dialogs.DismissDialog(null); // showLoading hides before any dialog exists
        // The dialog comes back already showing; the caller keeps it and hands it back to
        // DismissDialog.
        ProgressDialog dialog = dialogs.showLoadingDialog(activity);
        assertTrue(dialog.isShowing());
        dialogs.DismissDialog(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLowBatteryRunningDownIsReported() {
        // A sticky battery intent with level 8 of scale 100 while discharging is what
        // getBatteryLevel finds when it asks for the battery state; 8 % and running down must
        // count as low.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 8)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertTrue(new BaseFragment().getBatteryLevel(app));
    }

    @Test
    public void customViewPagerDoesNotSwipeWhenPagingDisabled() {
        // The drag goes right to left over 80 % of the width, which a ViewPager with paging on
        // turns into a move to page 1.
        CustomViewPager pager = pagerWithThreePages();
        pager.setPagingEnabled(false);
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        // With paging off the drag is ignored and page 0 stays.
        assertEquals(0, pager.getCurrentItem());

        // The same drag with paging on must now reach page 1, so the first assert did not pass
        // merely because the drag was too short.
        pager.setPagingEnabled(true);
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void slideViewFiresOnlyAfterAFullSlide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The slider is given 600 by 120 pixels, so a full slide means dragging across the whole
        // 600.
        SlideView slide = new SlideView(activity);
        activity.setContentView(slide, new ViewGroup.LayoutParams(600, 120));
        // Idling runs the layout pass, so getWidth and getHeight are set before the swipes read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        final AtomicInteger completed = new AtomicInteger();
        slide.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                completed.incrementAndGet();
            }
        });
        float y = slide.getHeight() / 2f;

        // Going from 20 to the middle is not a full slide, so nothing fires.
        swipe(slide, 20, slide.getWidth() / 2f, y);
        assertEquals(0, completed.get());

        // Going from 20 to the right edge fires the listener exactly once.
        swipe(slide, 20, slide.getWidth(), y);
        assertEquals(1, completed.get());
    }

    /**
     * Three plain pages in an activity, laid out by idling the main looper, so that the pager has
     * a width to swipe across and a page 1 to reach.
     */
    private CustomViewPager pagerWithThreePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a bare View added to the container and returned as its own key,
                // which matches the identity test in isViewFromObject.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /** A slow drag from fromX to toX in ten steps, then the finger lifts. */
    private static void swipe(View view, float fromX, float toX, float y) {
        // Every event carries this down time, as events of one gesture must; each move adds 100 ms
        // to the event time.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i sits i tenths of the way along: from 540 to 60, step 5 is at 300.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        // The lift comes 100 ms after the last move, at toX.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, toX, y, 0));
        // Runs anything the up event posted, such as a settling scroll or a completion callback,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
