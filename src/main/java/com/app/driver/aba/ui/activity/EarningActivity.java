/*
 * Shows a driver's earnings in three tabs (today, monthly, total), picked with a radio group, as a
 * RecyclerView list with a summed amount above it. Each tab has its own cached list and amount
 * string. The shared field type holds the current tab as "1", "2" or "3" and is sent as the query
 * to the earnings service. init wires the list and listener and loads the first tab.
 * onCheckedChanged restyles the buttons, switches type, shows the cached amount and either reuses
 * the cached list or fetches it; the async reply fills the cache slot that type selects.
 */
package com.app.driver.aba.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.MyEarningData;
import com.app.driver.aba.Models.responseModel.MyEarningResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.MyEarningNewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter gets this activity as its ItemOnClickListener, but both onItemClick overloads do
 * nothing, so a tap on a row has no effect here.
 */
public class EarningActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ItemOnClickListener {

    @BindView(R.id.rcy_earning)
    RecyclerView rcy_earning;

    @BindView(R.id.rg_earning)
    RadioGroup rg_earning;

    @BindView(R.id.rb_todayEarning)
    RadioButton rb_todayEarning;

    @BindView(R.id.rb_monthlyEarning)
    RadioButton rb_monthlyEarning;

    @BindView(R.id.rb_totalEarning)
    RadioButton rb_totalEarning;

    @BindView(R.id.txtEarningAmount)
    TextView txtEarningAmount;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private LinearLayoutManager layoutManager;
    private MyEarningNewAdapter myEarningAdapter;
    /**
     * These are per-tab caches, and an empty list makes onCheckedChanged request that tab. A reply
     * replaces the list with the response's own list. If the server answers with an empty list,
     * the tab stays empty and is fetched again each time it is selected.
     */
    public List<MyEarningData> todayEarningList = new ArrayList<>();
    public List<MyEarningData> monthlyEarningList = new ArrayList<>();
    public List<MyEarningData> totalEarningList = new ArrayList<>();

    /**
     * The amounts start empty, so if a tab is selected before its reply arrives, only the " MNT"
     * suffix is shown.
     */
    private String todayEarningAmount = "";
    private String monthlyEarningAmount = "";
    private String totalEarningAmount = "";

    private Context context = this;
    /**
     * Holds the current tab: "1" is today and the starting tab, "2" is monthly, "3" is total. It
     * decides both the query value and which cache a reply fills.
     */
    String type = "1";
    Typeface robotoLight, robotoMedium;

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, String string) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // txtTitle is used right after this call, so by then the base class must have inflated
        // getLayoutId() and bound the views.
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.title_earning);
        init();
    }

    private void init() {
        // onCheckedChanged uses the light font for the two unselected tabs and the medium font for
        // the selected one.
        robotoLight = ResourcesCompat.getFont(context, R.font.roboto_light);
        robotoMedium = ResourcesCompat.getFont(context, R.font.roboto_medium);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcy_earning.setLayoutManager(layoutManager);
        myEarningAdapter = new MyEarningNewAdapter(context, this);
        rcy_earning.setAdapter(myEarningAdapter);
        // The listener is set before the first fetch. Because type starts as "1", the first load
        // fills the today tab without any check change.
        rg_earning.setOnCheckedChangeListener(this);
        getMyEarning();
    }

    private void getMyEarning() {
        // A reply that comes after the tab was changed is dropped; the tab asks again when shown.
        final String requestedType = type;
        getService().myEarning(getHeader(), type).enqueue(new RestProcess<>(this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int requestType) {
                MyEarningResponse earningResponse = (MyEarningResponse) response.body();
                // Example: on today ("1"), the user taps monthly before the reply arrives. type is
                // now "2", so the today reply is discarded and todayEarningList stays empty until
                // today is selected again.
                if (earningResponse.status && type.equals(requestedType))
                {
                    // Here type equals requestedType. Any value other than "1" or "2" goes to the
                    // total cache.
                    if (type.equals("1"))
                    {
                        todayEarningList = earningResponse.request;
                        // total is turned into a string once and kept, so later tab switches show
                        // it without a new request.
                        todayEarningAmount = earningResponse.total.toString();
                        myEarningAdapter.updateList(todayEarningList);
                        txtEarningAmount.setText(todayEarningAmount+" MNT");
                    }
                    else if (type.equals("2")){
                        monthlyEarningList = earningResponse.request;
                        monthlyEarningAmount = earningResponse.total.toString();
                        myEarningAdapter.updateList(monthlyEarningList);
                        txtEarningAmount.setText(monthlyEarningAmount+" MNT");
                    }

                    else
                    {
                        totalEarningList = earningResponse.request;
                        totalEarningAmount = earningResponse.total.toString();
                        myEarningAdapter.updateList(totalEarningList);
                        txtEarningAmount.setText(totalEarningAmount+" MNT");
                    }
                }
            }

            @Override
            public void onLogout() {
                logout();
            }

            @Override
            public void onFailure(Call call, Throwable t, int requestType) {

            }

        },true));
    }

    /**
     * Supplies the layout resource for this screen.
     */
    public int getLayoutId() {
        return R.layout.activity_eraning;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case makes the checked button white with the medium font and the other two black
        // with the light font. It then sets type before anything else, because getMyEarning reads
        // type both for the query and, when the reply comes, to choose the cache to fill.
        switch (checkedId) {
            case R.id.rb_monthlyEarning:
                rb_todayEarning.setTextColor(getResources().getColor(R.color.black));
                rb_monthlyEarning.setTextColor(getResources().getColor(R.color.white));
                rb_totalEarning.setTextColor(getResources().getColor(R.color.black));
                rb_todayEarning.setTypeface(robotoLight);
                rb_monthlyEarning.setTypeface(robotoMedium);
                rb_totalEarning.setTypeface(robotoLight);
                type = "2";
                txtEarningAmount.setText(monthlyEarningAmount+" MNT");
                // An empty cache starts a fetch for the new type; otherwise the cached list is
                // shown with no request.
                if (monthlyEarningList.size()==0)
                {
                    getMyEarning();
                }
                else
                    myEarningAdapter.updateList(monthlyEarningList);
                break;

            case R.id.rb_todayEarning:
                rb_todayEarning.setTextColor(getResources().getColor(R.color.white));
                rb_monthlyEarning.setTextColor(getResources().getColor(R.color.black));
                rb_totalEarning.setTextColor(getResources().getColor(R.color.black));
                rb_todayEarning.setTypeface(robotoMedium);
                rb_monthlyEarning.setTypeface(robotoLight);
                rb_totalEarning.setTypeface(robotoLight);
                type = "1";
                // The cached amount is shown at once, even if a fetch follows; the reply then
                // overwrites it.
                txtEarningAmount.setText(todayEarningAmount+" MNT");
                if (todayEarningList.size()==0)
                {
                    getMyEarning();
                }
                else
                    myEarningAdapter.updateList(todayEarningList);
                break;

            case R.id.rb_totalEarning:
                rb_todayEarning.setTextColor(getResources().getColor(R.color.black));
                rb_monthlyEarning.setTextColor(getResources().getColor(R.color.black));
                rb_totalEarning.setTextColor(getResources().getColor(R.color.white));
                rb_todayEarning.setTypeface(robotoLight);
                rb_monthlyEarning.setTypeface(robotoLight);
                rb_totalEarning.setTypeface(robotoMedium);
                type = "3";
                txtEarningAmount.setText(totalEarningAmount+" MNT");
                if (totalEarningList.size()==0)
                {
                    getMyEarning();
                }
                else
                    myEarningAdapter.updateList(totalEarningList);
                break;
        }
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        // The back arrow behaves like the system back key.
        onBackPressed();
    }
}
