/*
 * Opens the privacy policy address from R.string.privacy_url in a WebView with JavaScript turned
 * on. Links followed from that page load in the same view, and the progress bar is hidden when a
 * page finishes loading.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyWebView extends AppCompatActivity {
   private ProgressBar webProg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web_view);
        WebView view=findViewById(R.id.webView);
        webProg=findViewById(R.id.webProg);

        view.setWebViewClient(new CustomWebViewClient());
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl(getResources().getString(R.string.privacy_url));
    }


    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webProg.setVisibility(View.INVISIBLE);
        }
    }

}
