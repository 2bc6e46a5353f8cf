/*
 * Shows the suspension screen, created through getInstance, which stores the given time string
 * under "time" in the arguments. switchContent pops the top back-stack entry and then, for a
 * non-null fragment, replaces the R.id.container view with it. getFormatedDateTime returns the
 * signed milliseconds from now to a "yyyy-MM-dd HH:mm:ss" time.
 */
package com.app.driver.aba.ui.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.driver.aba.Core.BaseFragment;
import com.app.driver.aba.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SuspendFragment extends BaseFragment {

    /**
     * Public tag string for identifying this fragment.
     */
    public static String TAG = "SuspendFragment";



    @BindView(R.id.txtSuspendedTime)
    TextView txtSuspendedTime;


    public SuspendFragment() {
        // Required empty public constructor
    }


    /**
     * Returns the plain Fragment type; callers needing SuspendFragment members must cast.
     */
    public static Fragment getInstance(String time) {

        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        Fragment mFragment = new SuspendFragment();
        mFragment.setArguments(bundle);

        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suspend, container, false);
        // Fills txtSuspendedTime from the inflated layout through the matching binder.
        ButterKnife.bind(this, view);

        return view;


    }

    public void switchContent(Fragment fragment, String tag) {

        FragmentManager fm = getFragmentManager();

        // Runs before the replace, so the new fragment replaces whatever is left after the pop.
        fm.popBackStack();
        // With null, the call only pops the back stack.
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment, tag);
            ft.commit();
        }
    }


    // Milliseconds from now until the given "yyyy-MM-dd HH:mm:ss" time
    @Override
    public Long getFormatedDateTime(String dateStr) {
        // Both the input and the current time are read in the device's default time zone.
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        long diff = 0;
        try {


            // A string that does not match the pattern throws here, and the method then returns 0,
            // the same as a time equal to now.
            Date strDate = sdfInput.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            System.out.println("Current time => " + calendar.getTime());

            // Formatting and reparsing now drops its milliseconds, so the result can exceed the
            // true gap by up to 999 ms.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = dateFormat.format(calendar.getTime());
            Date date = sdfInput.parse(formattedDate);

            // Positive for a future time, negative for a past one; a target 90 seconds ahead gives
            // about 90000.
            diff = strDate.getTime() - date.getTime();


        } catch (ParseException e) {
        }
        return diff;
    }


}
