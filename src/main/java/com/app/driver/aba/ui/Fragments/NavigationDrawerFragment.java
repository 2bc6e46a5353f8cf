/*
 * Shows the driver's navigation drawer and reports menu choices to the host activity, which must
 * implement NavDrawerFgmtListener or attaching fails. Each tap on a menu button closes the drawer,
 * updates which button is highlighted, stores the chosen NavMenu in mNavMenuItems and passes it to
 * the listener; a tap on the header calls headerClicked instead. The header shows the stored
 * user's first name, photo and rating. The host must call setupDrawer before isDrawerOpen,
 * closeDrawer, openDrawer or enableDisableDrawer have any effect, since these do nothing while
 * mDrawerLayout is null.
 */
package com.app.driver.aba.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseFragment;
import com.app.driver.aba.Listener.NavUpdateListener;
import com.app.driver.aba.Models.NavMenu;
import com.app.driver.aba.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationDrawerFragment extends BaseFragment implements NavUpdateListener {

    @BindView(R.id.circleView)
    CircleImageView mUserProfileImg;

    @BindView(R.id.name)
    TextView mNameTxt;

    @BindView(R.id.earning_btn)
    Button earningBtn;

    @BindView(R.id.payment_btn)
    Button paymentBtn;

    @BindView(R.id.rating_btn)
    Button ratingBtn;

    @BindView(R.id.support_btn)
    Button supportBtn;

    @BindView(R.id.logout_btn)
    Button logoutBtn;

    @BindView(R.id.home_btn)
    Button homeBtn;

    @BindView(R.id.navigation_header)
    RelativeLayout headerLayout;

    @BindView(R.id.ratingDriver)
    RatingBar ratingDriver;

    /**
     * The drawer child that DrawerLayout opens, closes and tests; looked up in the activity by
     * setupDrawer.
     */
    private View mNavigationView;
    private NavDrawerFgmtListener mListener;
    private DrawerLayout mDrawerLayout;
    /**
     * Starts at HOME; becomes null after a header tap, which makes checkBtnStates leave the
     * highlight unchanged.
     */
    private NavMenu mNavMenuItems = NavMenu.HOME;

    /**
     * Of these callbacks, this class calls only menuClicked and headerClicked.
     */
    public interface NavDrawerFgmtListener {
        void menuClicked(NavMenu id);

        void headerProfileClicked();

        void headerClicked();
    }

    public static NavigationDrawerFragment newInstance() {
        NavigationDrawerFragment fragment = new NavigationDrawerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity without this listener throws, so mListener is non-null between
        // onAttach and onDetach.
        if (context instanceof NavDrawerFgmtListener) {
            mListener = (NavDrawerFgmtListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.bind(this,mRootView);

        // A fresh view highlights Home; a recreated view rebuilds the highlight from mNavMenuItems
        // as this instance still holds it.
        if ( savedInstanceState == null ) {
            setBtnStates(homeBtn);
        } else {
            checkBtnStates();
        }

        setBasicData();
        return mRootView;
    }

    private void setBasicData() {
        // Any failure reading the stored user, such as missing data, is printed and skipped, so
        // the view is still returned; fields set before the failure keep their new values.
        try{
            mNameTxt.setText(getPref().getUserData().firstName);

            // The image address is a fixed prefix plus the stored image name; the placeholder
            // shows while it loads.
            Glide.with(getActivity())
                    .load("http://driver-app.example/public/storage/"+getPref().getUserData().image)
                    .apply(new RequestOptions().placeholder(R.drawable.passanger_blue))
                    .into(mUserProfileImg);

            ratingDriver.setRating(getPref().getUserData().rating);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Example: tapping the payment button closes the drawer, selects only paymentBtn, stores
     * PAYMENT and calls menuClicked(PAYMENT).
     */
    @OnClick({R.id.navigation_header,R.id.home_btn, R.id.payment_btn, R.id.earning_btn, R.id.support_btn, R.id.logout_btn, R.id.rating_btn})
    void onClick(View mView) {


        if ( isDrawerOpen() ) {
            closeDrawer();
        }

        if ( mView ==  homeBtn ) {
            setBtnStates(homeBtn);
            mNavMenuItems = NavMenu.HOME;
        } else if ( mView == paymentBtn ) {
            setBtnStates(paymentBtn);
            mNavMenuItems = NavMenu.PAYMENT;
        } else if ( mView == earningBtn ) {
            setBtnStates(earningBtn);
            mNavMenuItems = NavMenu.EARNING;
        } else if ( mView == ratingBtn ) {
            setBtnStates(ratingBtn);
            mNavMenuItems = NavMenu.RATING;
        } else if ( mView == supportBtn ) {
            setBtnStates(supportBtn);
            mNavMenuItems = NavMenu.SUPPORT;
        } else if ( mView == logoutBtn ) {
            // Logout is reported but leaves the previous button highlighted.
            mNavMenuItems = NavMenu.LOGOUT;
        } else if (mView == headerLayout){

            mListener.headerClicked();
            // Null stops the menuClicked call below, so a header tap sends only headerClicked.
            mNavMenuItems=null;
        }

        if(mNavMenuItems!=null)
            mListener.menuClicked(mNavMenuItems);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserProfileImg = null;
        mNameTxt = null;
        homeBtn = null;
        paymentBtn = null;
        earningBtn = null;
        ratingBtn = null;
        supportBtn = null;
        logoutBtn = null;
        headerLayout = null;
    }



    /**
     * Needs an attached listener, because it reports HOME to it at once, as if Home had been
     * chosen.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
        mNavigationView = getActivity().findViewById(fragmentId);
        mListener.menuClicked(NavMenu.HOME);
    }

    public boolean isDrawerOpen() {
        // False until setupDrawer has supplied the DrawerLayout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mNavigationView);
    }

    public void closeDrawer() {
        if ( mDrawerLayout != null && isDrawerOpen() ) {
            mDrawerLayout.closeDrawer(mNavigationView);
        }
    }


    public void openDrawer() {
        if ( mDrawerLayout != null && !isDrawerOpen() ) {
            mDrawerLayout.openDrawer(mNavigationView);
        }
    }

    /**
     * When false, the drawer is locked closed, so the user cannot swipe it open.
     */
    public void enableDisableDrawer(boolean isEnable) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(isEnable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Lets the host sync the highlight from outside; checkBtnStates touches the buttons, so the
     * view must exist.
     */
    public void setNavMenuItems(NavMenu navMenuItems) {

        mNavMenuItems = navMenuItems;
        checkBtnStates();

    }

    /**
     * Selects the given button and clears the other five; any other argument, including null,
     * clears all six.
     */
    private void setBtnStates(Button v) {
        homeBtn.setSelected(v == homeBtn ? true : false);
        paymentBtn.setSelected(v == paymentBtn ? true : false);
        earningBtn.setSelected(v == earningBtn ? true : false);
        ratingBtn.setSelected(v == ratingBtn ? true : false);
        supportBtn.setSelected(v == supportBtn ? true : false);
        logoutBtn.setSelected(v == logoutBtn ? true : false);
    }

    /**
     * Maps the stored NavMenu to its button; null leaves every button as it was.
     */
    public void checkBtnStates(){
        if(mNavMenuItems != null){
            if(mNavMenuItems.equals(NavMenu.HOME))
            setBtnStates(homeBtn);
            if(mNavMenuItems.equals(NavMenu.PAYMENT))
            setBtnStates(paymentBtn);
            if(mNavMenuItems.equals(NavMenu.EARNING))
            setBtnStates(earningBtn);
            if(mNavMenuItems.equals(NavMenu.RATING))
            setBtnStates(ratingBtn);
            if(mNavMenuItems.equals(NavMenu.SUPPORT))
            setBtnStates(supportBtn);
            if(mNavMenuItems.equals(NavMenu.LOGOUT))
            setBtnStates(logoutBtn);

        }
    }

    @Override
    public void onProfileUpdateReflect() {
    }
}
