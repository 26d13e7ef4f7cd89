/*
 * Shows the URL of the MenuItem from the activity intent in an embedded WebView with JavaScript
 * and zoom enabled. URLs ending in pdf, doc, docx, xls or xlsx are loaded through the Google Docs
 * viewer, with the original URL encoded as a parameter. The spinner is shown before loading and
 * hidden when a page finishes. Once a page has finished, link navigations open WebViewActivity
 * instead, except links to drive.google.com.
 */
package cz.seltevex.teetime.cgf.fragment.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.WebViewActivity;
import cz.seltevex.teetime.cgf.model.MenuItem;

import java.net.URLEncoder;

public class ContentDetailWebFragment extends Fragment {

    private WebView webView;
    protected ProgressBar loadingProgressBar;
    /**
     * Stays false until the first onPageFinished, so navigations during the initial load stay in
     * this WebView.
     */
    private boolean finished;

    private MenuItem input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.content_detail_web_fragment, container, false);

        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.loadingSpinner);

        webView = (WebView) rootView.findViewById(R.id.webView);

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent i = getActivity().getIntent();

        // Without an item the method returns early, leaving the WebView empty and the spinner as
        // the layout sets it.
        input = (MenuItem) i.getSerializableExtra("inputContent");
        if (input == null) {
            return;
        }

        getActivity().setTitle(input.getPath());

        // Passing true also clears the cached files on disk, not just memory.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLoadWithOverviewMode(true);


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error description is shown in a short toast; the spinner is left as is.
                Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // After the first page, a link to any other host opens WebViewActivity, and
                // returning true stops this WebView from loading it. Links to drive.google.com
                // stay here, so the viewer can keep navigating inside itself.
                if (finished && !url.contains("drive.google.com")) {
                    Intent i = new Intent(getActivity(), WebViewActivity.class);
                    i.putExtra("URL_TAG", url);
                    startActivity(i);
                    return true;
                }
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingView();
                // Any finished page sets the flag, including the viewer page itself.
                finished = true;
            }
        });


        showLoadingView();
        String url = input.getUrl();

        // Office and PDF documents are shown through the Google Docs viewer
        if (url.endsWith("pdf") || url.endsWith("docx") || url.endsWith("xlsx") || url.endsWith("doc") || url.endsWith("xls")) {
            String googleDocs = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
            // The whole URL is encoded, so its own ":" "/" "?" and "&" become %3A, %2F, %3F and
            // %26 and do not mix with the viewer's query string.
            String encodedUrl = URLEncoder.encode(url);

            webView.loadUrl(googleDocs + encodedUrl);
        } else {
            webView.loadUrl(url);
        }
    }


    /**
     * These only change the spinner's visibility.
     */
    protected void showLoadingView() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        loadingProgressBar.setVisibility(View.GONE);
    }
}
