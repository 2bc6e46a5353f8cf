/*
 * Feeds a ViewPager with one page per advertisement. Each page image is loaded with Glide from a
 * storage address built from the item's image path. updateList replaces the list and tells the
 * pager to refresh. Tapping a page image passes that page's position to the listener.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.AdvertisementData;
import com.app.driver.aba.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerSliderAdapter extends PagerAdapter {

    private Context mContext;
    private int images[] = {R.drawable.slider_image1, R.drawable.slider_image2, R.drawable.slider_image3};
    private List<AdvertisementData> list;
    ItemOnClickListener onClickListener;

    public NavigationDrawerSliderAdapter(Context mContext, ItemOnClickListener onClickListener) {
        this.mContext = mContext;
        list = new ArrayList<>();
        this.onClickListener = onClickListener;

    }

    public void updateList(List<AdvertisementData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough to match a page to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_navigation_slider_item, container, false);

        // The page must be attached to the container here, because the pager expects
        // instantiateItem to add the view it returns.
        container.addView(view);
        ImageView imgSlider = view.findViewById(R.id.imgNavigationSlider);
        Glide.with(mContext).load("http://rides.example/public/storage/" + list.get(position).image).into(imgSlider);

        imgSlider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the page is created, so it indexes the list as it was at
                // that moment.
                onClickListener.onItemClick(position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
