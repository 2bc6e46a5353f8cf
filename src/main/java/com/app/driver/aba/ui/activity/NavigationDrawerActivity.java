/*
 * A menu screen with an advert slider and three dot indicators, plus text entries that each open
 * another screen. onCreate attaches the slider adapter and a page listener, then requests the
 * adverts. A response with a true status and a non-empty list is stored in list and pushed to the
 * adapter. Tapping a slide looks up that position in list and opens its link in a browser. Every
 * menu tap, including back and register account, ends by finishing this activity.
 */
package com.app.driver.aba.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.AdvertisementData;
import com.app.driver.aba.Models.responseModel.AdvertisementResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.NavigationDrawerSliderAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NavigationDrawerActivity extends BaseActivity implements ItemOnClickListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgDot1)
    ImageView dot1;
    @BindView(R.id.imgDot2)
    ImageView dot2;
    @BindView(R.id.imgDot3)
    ImageView dot3;
    /**
     * Built with this as the listener, so taps on slides arrive at onItemClick(int).
     */
    NavigationDrawerSliderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new NavigationDrawerSliderAdapter(this, this);
        viewPager.setAdapter(adapter);
        // Only page selection matters; it moves the highlighted dot.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getAds();

    }

    /**
     * R.id.back and txtMenuRegisterAccount start nothing in the switch, so tapping them only
     * closes this screen.
     */
    @OnClick({R.id.back, R.id.txtMenuRating, R.id.txtMenuPayment, R.id.txtMenuEarning, R.id.txtMenuMyProfile, R.id.txtMenuSupport, R.id.txtMenuRegisterAccount})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtMenuRegisterAccount:
                break;
            case R.id.txtMenuMyProfile:
                startActivity(this, ProfileActivity.class, null);

                break;
            case R.id.txtMenuSupport:
                startActivity(this, SupportActivity.class, null);
                break;
            case R.id.txtMenuRating:
                startActivity(this, MyRatingNewActivity.class, null);
                break;
            case R.id.txtMenuPayment:
                startActivity(this, PaymentActivity.class, null);
                break;
            case R.id.txtMenuEarning:
                startActivity(this, EarningActivity.class, null);
                break;
        }
        // Runs after startActivity for every id, so the new screen replaces this one and going
        // back from it does not return here.
        finish();
    }

    /**
     * Positions 0 to 2 each highlight exactly one dot. Any other position leaves the dots
     * unchanged, so a fourth page would show no highlight.
     */
    private void selectedDots(int position) {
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
                break;
        }
    }

    @Override
    public void onItemClick(int id, String actionType) {
    }

    /**
     * Null until getAds gets a true, non-empty response. Indexes from onItemClick(int) are read
     * from it, which relies on the adapter having been given the same list.
     */
    List<AdvertisementData> list;

    @Override
    public void onItemClick(int pos) {
        openWebBrowser(list.get(pos).link);
    }

    private void openWebBrowser(String link) {
        String url;
        if (link.contains("http://") || link.contains("https://")) {
            url = link;
        } else {
            url = "http://" + link;
        }
        // An ACTION_VIEW intent with a web URI lets the system pick a browser to open it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    private void getAds() {
        getService().getAds(getHeader()).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int tag) {
                AdvertisementResponseModel advertisementResponseModel = (AdvertisementResponseModel) response.body();
                // A true status with zero adverts is ignored, so the adapter keeps its earlier
                // content and list keeps its earlier value.
                if (advertisementResponseModel.status == true && advertisementResponseModel.advertisements.size() != 0) {
                    list = advertisementResponseModel.advertisements;
                    adapter.updateList(advertisementResponseModel.advertisements);
                }
            }

            // Failure and logout are silent, so the slider keeps whatever the adapter started
            // with.
            @Override
            public void onFailure(Call call, Throwable throwable, int tag) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }
}
