/*
 * Shows a web page from a URL and title passed as Intent extras. onCreate rewrites the URL, sets
 * the action bar title, then initWebView configures the WebView, feeds load progress to the window
 * progress bar, shows load errors as toasts and loads the page. The back key walks the page
 * history before closing the activity.
 */
package cz.seltevex.teetime.cgf.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import cz.seltevex.teetime.cgf.R;

import java.net.URLEncoder;

public class WebViewActivity extends AppCompatActivity {
    public static final String URL_TAG = "URL_TAG";
    public static final String TITLE_STRING_TAG = "TITLE_TAG_STRING";

    private WebView webView;
    private String url;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress feature has to be requested before the content view is set, because the
        // window rejects feature requests after that.
        supportRequestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        url = getIntent().getStringExtra(URL_TAG);
        url = url.replace("http://", "https://");
        // Office documents and PDFs are shown through the embedded Google Docs viewer
        if(url.endsWith("pdf") || url.endsWith("docx") || url.endsWith("xlsx") || url.endsWith("doc") || url.endsWith("xls") ) {
            // The suffix test is case-sensitive and looks at the end of the whole string, so a
            // link ending in .PDF, or with a query after the extension, is loaded directly.
            url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + URLEncoder.encode(url);
        }
        getSupportActionBar().setTitle(getIntent().getStringExtra(TITLE_STRING_TAG));

        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it steps back through page history and closes the activity only
        // when there is no earlier page.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if(webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            // WebView reports progress as 0–100 while the window progress bar spans 0–10000, so 50
            // percent becomes 5000.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Update the progress bar with page loading progress
                setSupportProgress(progress * 100);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebViewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        webView.loadUrl(url);
    }

}
