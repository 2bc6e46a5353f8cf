/*
 * Hosts the driver's main screen. It places HomeFragment in the container, holds a partial wake
 * lock from onCreate to onDestroy, and sets up a side drawer with menu entries and an
 * advertisement pager. HomeFragment asks for the drawer through handleDrawer, which opens it and
 * fetches advertisements. The reply fills both the pager adapter and list, and tapping an ad looks
 * up its link in list and opens it in a browser. While started, the activity listens on EventBus,
 * and on each event or resume it shows the stored notification message; back always goes through
 * an exit confirmation.
 */
package com.app.driver.aba.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.AdvertisementData;
import com.app.driver.aba.Models.responseModel.AdvertisementResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.CustomViewPager;
import com.app.driver.aba.Utils.MessageEvent;
import com.app.driver.aba.Views.FullDrawerLayout;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.quickblox.utils.SharedPrefsHelper;
import com.app.driver.aba.ui.Adapter.NavigationDrawerSliderAdapter;
import com.app.driver.aba.ui.Fragments.HomeFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements HomeFragment.HomeFragmentListener, ItemOnClickListener {

    public static String TAG = "Home";

    /**
     * Set when the activity is constructed; used for the power service lookup and the dialog
     * button colours.
     */
    private Context context = this;
    FullDrawerLayout drawer;
    ImageView back;
    FrameLayout mainView;
    PowerManager.WakeLock wakeLock;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    NavigationDrawerSliderAdapter adapter;

    @BindView(R.id.imgDot1)
    ImageView dot1;

    @BindView(R.id.imgDot2)
    ImageView dot2;

    @BindView(R.id.imgDot3)
    ImageView dot3;

    @BindView(R.id.leftarrowIV)
    ImageView leftarrowIV;

    @BindView(R.id.rightarrowIV)
    ImageView rightarrowIV;

    /**
     * Advertisements from the last successful non-empty reply. onItemClick indexes into this list,
     * so it must line up with what the adapter shows.
     */
    List<AdvertisementData> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PowerManager powerManager = (PowerManager) context.getSystemService(context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off. It is held for the
        // whole life of this activity and released in onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLock");
        wakeLock.acquire();

        callHomeFragment();
        initDrawer();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        // Any exception while reading or showing the stored message is caught and ignored, so
        // onResume finishes either way. An empty stored value shows nothing.
        try{
            if (!TextUtils.isEmpty(SharedPrefsHelper.getInstance().get("fcmmessage").toString()))
            {
                showAlertDialog(SharedPrefsHelper.getInstance().get("fcmmessage").toString());
            }

        }
        catch (Exception e)
        {

        }


    }

    //region navigation drawer click events

    public void initDrawer() {
        drawer = findViewById(R.id.drawer_layout);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.START);
                }
            }
        });

        adapter = new NavigationDrawerSliderAdapter(HomeActivity.this,HomeActivity.this);
        viewPager.setAdapter(adapter);
        // Swiping is turned off, so the arrow images are the only way to change pages.
        viewPager.setPagingEnabled(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the three dot images in step with the page shown.
                selectedDots(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Passing true lets the tabs refresh when the adapter's content changes, which matters
        // because ads arrive only after this setup.
        tab_layout.setupWithViewPager(viewPager, true);

        if(viewPager!=null){
            leftarrowIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The left arrow stops at page 0.
                    if(viewPager.getCurrentItem()!=0){
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
            });

            rightarrowIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right arrow compares the current page with the adapter's count before
                    // moving one page forward.
                    if(viewPager.getCurrentItem()<(viewPager.getAdapter().getCount())){
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the lock acquired in onCreate.
        wakeLock.release();
    }

    //override default onBackPress method to make your custom dialog appear
    @Override
    public void onBackPressed() {

        // Every back press asks for confirmation. Only the yes button runs the default back
        // handling, which pops a stacked fragment if there is one and otherwise closes the
        // activity.
        showExitDialog();

    }

    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.exit_app_confirm));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls the superclass version, because this class's own onBackPressed would only
                // show the dialog again.
                HomeActivity.super.onBackPressed();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog is not cancelable, so it closes only through its two buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        // The button colours are set when the dialog is shown, because the buttons are not
        // available before then.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negative.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

            }
        });
        dialog.show();
    }


    @Override
    public void handleDrawer() {
        // Each opening of the drawer sends a fresh advertisement request.
        if (drawer != null) {
            drawer.openDrawer(Gravity.START);
            getAds();
        }
    }

    //endregion

    //region call home fragment

    private void callHomeFragment() {
        switchContent(HomeFragment.newInstance(), HomeFragment.TAG);
    }

    public void switchContent(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The top back-stack entry is popped first, so a new screen replaces the previous stacked
        // one instead of piling on top of it.
        fragmentManager.popBackStack();

        // A null fragment only pops the stack.
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment, tag);
            // HomeFragment is the base screen and stays off the back stack; any other fragment is
            // added to it under its tag.
            if (!(fragment instanceof HomeFragment)) {
                ft.addToBackStack(tag);
            }
            ft.commit();
        }
    }

    //endregion

    //region navigation drawer click events

    @OnClick({R.id.txtMenuEarning, R.id.txtMenuSupport, R.id.txtMenuMyProfile, R.id.txtMenuPayment, R.id.txtMenuRating, R.id.txtMenuRegisterAccount, R.id.back})
    void onClick(View view)
    {
        // The register-account and back ids are listed in the annotation but fall through to
        // default and do nothing here.
        switch (view.getId())
        {
            case R.id.txtMenuMyProfile:
                startActivity(this, ProfileActivity.class,null);
                break;

            case R.id.txtMenuEarning:
                startActivity(this, EarningActivity.class,null);
                break;

            case R.id.txtMenuRating:
                startActivity(this, MyRatingNewActivity.class,null);
                break;

            case R.id.txtMenuSupport:
                startActivity(this, SupportActivity.class,null);
                break;

            case R.id.txtMenuPayment:
                startActivity(this, PaymentDetailsNewActivity.class,null);
                break;

            default:
                break;
        }
    }

    //endregion

    private void selectedDots(int position) {
        // Only positions 0 to 2 change the dots; any other position leaves them as they were.
        switch (position) {
            case 0:
                dot1.setImageResource(R.drawable.selected_dot);
                dot2.setImageResource(R.drawable.default_dot);
                dot3.setImageResource(R.drawable.default_dot);
                break;
            case 1:
                dot1.setImageResource(R.drawable.default_dot);
                dot2.setImageResource(R.drawable.selected_dot);
                dot3.setImageResource(R.drawable.default_dot);
                break;

            case 2:
                dot1.setImageResource(R.drawable.default_dot);
                dot2.setImageResource(R.drawable.default_dot);
                dot3.setImageResource(R.drawable.selected_dot);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position is an index into list, which comes from the latest advertisement reply.
        openWebBrowser(list.get(position).link);
    }

    @Override
    public void onItemClick(int position, String type) {

    }

    private void openWebBrowser(String url)
    {
        String new_url;
        if (url.contains("http://") || url.contains("https://"))
        {
            new_url = url;
        }
        else
        {
            new_url = "http://"+url;
        }

        // ACTION_VIEW with a web URI lets the system choose an app to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData (Uri.parse(new_url));
        startActivity(intent);
    }

    private void getAds() {
        getService().getAds(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int callBackCode) {
                AdvertisementResponseModel model = (AdvertisementResponseModel) response.body();
                // An unsuccessful or empty reply leaves the earlier list and adapter contents in
                // place.
                if (model.status && model.advertisements.size() !=0 ){
                    list = model.advertisements;
                    adapter.updateList(model.advertisements);
                }
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onFailure(Call call, Throwable t, int callBackCode) {

            }
        }, true));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so it receives events only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the UI thread, so the dialog is shown from there. The event's
     * contents are not read; the message comes from shared preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        showAlertDialog(SharedPrefsHelper.getInstance().get("fcmmessage").toString());
    }
}
