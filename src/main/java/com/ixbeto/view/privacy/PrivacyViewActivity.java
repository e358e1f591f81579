/*
 * Shows the page named by the "url" extra in a WebView that is created in code and placed inside a
 * container from the layout. onDestroy detaches the WebView and destroys it.
 */
package com.ixbeto.view.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ixbeto.view.R;

public class PrivacyViewActivity extends Activity {

    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_view);

        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");

        web_view_container = findViewById(R.id.web_view_container);
        // Built with the application context, so the WebView holds no reference to this activity.
        web_view = new WebView(getApplicationContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        web_view.setLayoutParams(params);

        // A plain WebViewClient makes links load inside this WebView instead of being handed to an
        // external browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);

        web_view.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy is called on it.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
