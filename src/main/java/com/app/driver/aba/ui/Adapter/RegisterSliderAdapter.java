/*
 * Supplies a ViewPager with a fixed set of three pages, each showing one bundled slider image
 * chosen by position.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.driver.aba.R;

public class RegisterSliderAdapter extends PagerAdapter {

    private Context mContext;
    private int images[] = {R.drawable.slider_image1, R.drawable.slider_image2, R.drawable.slider_image3};


    public RegisterSliderAdapter(Context mContext) {
        this.mContext = mContext;

    }


    @Override
    public int getCount() {
        // Fixed at 3 to match the length of images, so every position from 0 to 2 indexes that
        // array.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_register_slider_item, container, false);

        // The page is attached to the container here and returned as its own key. isViewFromObject
        // checks that key by identity, and destroyItem removes the view.
        container.addView(view);
        ImageView imgSlider = view.findViewById(R.id.imgSlider);
        imgSlider.setImageResource(images[position]);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
