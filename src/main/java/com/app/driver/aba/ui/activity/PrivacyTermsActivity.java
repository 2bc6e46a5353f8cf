/*
 * Displays the policy-and-terms web page inside the app. onCreate reads the "from" extra, and only
 * the value "privacy" sets a smaller title and loads the page. Any other value leaves an empty
 * screen with a working back button. LoadWebview shows a progress bar until the page finishes
 * loading.
 */
package com.app.driver.aba.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.R;

public class PrivacyTermsActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView back;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Both start empty; url stays empty unless the privacy branch runs.
     */
    String from = "";
    String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_terms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");




        // The launching intent must carry a non-null "from" extra, because equals is called on it
        // directly.
        if (from.equals("privacy")) {
            txtTitle.setText(R.string.privacy_terms);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size being scaled
            // a second time.
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
           url = "https://driver-app.example/public/policy-and-terms";

            LoadWebview(url);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void LoadWebview(String url){
        // JavaScript is turned on before loading so scripted parts of the page can run.
        webview.getSettings().setJavaScriptEnabled(true);
        // The bar stays visible until onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links inside the page are not followed
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This also fires for a page that failed to load, so the bar is hidden in either
                // case.
                progressBar.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(url);
    }

}
