/*
 * Drives the home screen and the standalone menu screen for a signed-in driver under Robolectric,
 * and checks where each tap leads. The first test shows the stored push message in a dialog and
 * clears it with OK. It then opens the drawer, pages the ad slider and follows an ad, visits each
 * drawer entry, and leaves through the back-press dialog. The second test does the same for
 * NavigationDrawerActivity, then swaps HomeActivity's container to SuspendFragment. opens clicks
 * one item and compares the class of the next started activity.
 */
package com.app.driver.aba.ui;

import static com.app.driver.aba.StandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.driver.aba.R;
import com.app.driver.aba.SignedIn;
import com.app.driver.aba.StandIn;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.ui.Fragments.HomeFragment;
import com.app.driver.aba.ui.Fragments.SuspendFragment;
import com.app.driver.aba.ui.activity.EarningActivity;
import com.app.driver.aba.ui.activity.HomeActivity;
import com.app.driver.aba.ui.activity.MyRatingNewActivity;
import com.app.driver.aba.ui.activity.NavigationDrawerActivity;
import com.app.driver.aba.ui.activity.PaymentActivity;
import com.app.driver.aba.ui.activity.PaymentDetailsNewActivity;
import com.app.driver.aba.ui.activity.ProfileActivity;
import com.app.driver.aba.ui.activity.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J9 home and drawer, J23 the menu screen and the suspension fragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void homeShowsTheStoredMessageOpensTheDrawerWithAdsAndItsScreensAndAsksBeforeLeaving() throws Exception {
        // Made before any activity is built so that its setup is in place when HomeActivity is
        // created; the object itself is not kept.
        new SignedIn();
        // Saved before setup because the message dialog is taken below as the latest dialog shown
        // once setup returns.
        SharedPrefsHelper.getInstance().save("fcmmessage", "The passenger cancelled the ride");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("The passenger cancelled the ride", ((TextView) message.findViewById(R.id.txtAlertMsg)).getText().toString());
        message.findViewById(R.id.btnAlertOk).performClick();
        // Pressing OK clears the stored text, so the same message is not left in the preferences.
        assertEquals("", SharedPrefsHelper.getInstance().get("fcmmessage"));

        // The menu icon belongs to HomeFragment's view, which is found by tag rather than through
        // the activity.
        click(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).getView().findViewById(R.id.imgMenu));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ViewPager ads = home.findViewById(R.id.viewPager);
        // The drawer slides open as frames are drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Each evaluation advances the main looper by 50 ms and draws the whole window, so the
        // drawer animation moves one step per check.
        assertTrue(StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(frame);
            // Both must hold at once: the drawer fully open and the slider's adapter holding the
            // two ads from the server.
            return drawer.isDrawerOpen(GravityCompat.START) && ads.getAdapter().getCount() == 2;
        }));
        click(home.findViewById(R.id.rightarrowIV));
        // The right arrow moves from page 0 to page 1, and the second dot is then drawn from
        // selected_dot.
        assertEquals(1, ads.getCurrentItem());
        assertEquals(R.drawable.selected_dot, shadowOf(((ImageView) home.findViewById(R.id.imgDot2)).getDrawable()).getCreatedFromResId());
        click(ads.getChildAt(1).findViewById(R.id.imgNavigationSlider));
        // The ad's link comes back as the data of the started intent; reading it also takes that
        // intent off the queue, so the drawer checks below each see only their own start.
        assertEquals("https://ads.example/fuel", shadowOf(home).getNextStartedActivity().getDataString());

        opens(home, R.id.txtMenuMyProfile, ProfileActivity.class);
        opens(home, R.id.txtMenuEarning, EarningActivity.class);
        opens(home, R.id.txtMenuRating, MyRatingNewActivity.class);
        opens(home, R.id.txtMenuSupport, SupportActivity.class);
        // From the home drawer the payment entry leads to PaymentDetailsNewActivity, while the
        // menu screen's entry leads to PaymentActivity.
        opens(home, R.id.txtMenuPayment, PaymentDetailsNewActivity.class);

        // Back does not finish at once: it shows an AlertDialog, and only its positive button
        // finishes the activity.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuScreenShowsTheAdsAndOpensItsScreensAndSuspensionReplacesHomesContainer() throws Exception {
        new SignedIn();
        NavigationDrawerActivity menu = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewPager ads = menu.findViewById(R.id.viewPager);
        // Waits for two ads and at least one page view as well, because the first child is tapped
        // next.
        assertTrue(StandIn.idleUntil(() -> ads.getAdapter().getCount() == 2 && ads.getChildCount() > 0));
        click(ads.getChildAt(0).findViewById(R.id.imgNavigationSlider));
        assertEquals("https://ads.example/winter", shadowOf(menu).getNextStartedActivity().getDataString());

        int[] items = {R.id.txtMenuMyProfile, R.id.txtMenuEarning, R.id.txtMenuRating, R.id.txtMenuSupport, R.id.txtMenuPayment};
        Class<?>[] screens = {ProfileActivity.class, EarningActivity.class, MyRatingNewActivity.class, SupportActivity.class, PaymentActivity.class};
        // A fresh menu screen is built for every entry because each tap finishes the screen, as
        // checked below; items[i] pairs with screens[i].
        for (int i = 0; i < items.length; i++) {
            NavigationDrawerActivity screen = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
            opens(screen, items[i], screens[i]);
            assertTrue(screen.isFinishing());
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The date string is the argument given to SuspendFragment.getInstance; the suspended-time
        // text must then be visible.
        home.switchContent(SuspendFragment.getInstance("2030-01-01 10:00:00"), SuspendFragment.TAG);
        StandIn.idleUntil(() -> true);
        SuspendFragment suspended = (SuspendFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(suspended.getView().findViewById(R.id.txtSuspendedTime).isShown());
    }

    /**
     * Takes the next started intent off the queue, so every call checks only its own tap; if the
     * tap started nothing, next is null and the test fails there.
     */
    private static void opens(Activity from, int item, Class<?> screen) {
        click(from.findViewById(item));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
