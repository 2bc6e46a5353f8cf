/*
 * Lists pro tips in a vertical RecyclerView. onCreate attaches a layout manager and an empty
 * adapter, sets the title and then requests the tips. A successful response with a true status
 * replaces the adapter's list. Item clicks are received but ignored, and the back arrow is wired
 * through the binding class.
 */
package com.app.driver.aba.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.responseModel.ProTipsResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.ProTipsAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ProTipsActivity extends BaseActivity implements ItemOnClickListener {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rcy_proTips)
    RecyclerView rcy_proTips;


    /**
     * Created in onCreate and kept alive for the RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    private ProTipsAdapter proTipsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_tips;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Vertical, not reversed, so the first tip appears at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcy_proTips.setLayoutManager(layoutManager);
        // The activity serves both as context and as the item click listener.
        proTipsAdapter = new ProTipsAdapter(this, this);
        rcy_proTips.setAdapter(proTipsAdapter);


        txtTitle.setText(R.string.title_pro_tips);
        // The request starts after the adapter is attached, so the response always has a list to
        // update.
        getProTips();
    }

    @OnClick({R.id.imgBack})
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Taps on tips have no effect.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClick(int position, String value) {

    }

    /**
     * this method calls the protips API
     */
    private void getProTips() {
        getService().getProTips(getHeader()).enqueue(new RestProcess<>(ProTipsActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int statusCode) {
                ProTipsResponse proTipsResponse = (ProTipsResponse) response.body();
                // A false status leaves the list empty; failure and logout callbacks do nothing
                // either.
                if (proTipsResponse.status) {
                    proTipsAdapter.updateList(proTipsResponse.protips);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t, int statusCode) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }
}
