/*
 * Tests WebViewActivity, started with a title extra and a URL extra as open builds them. One test
 * checks the action bar title and the URL the WebView loads. The other checks that a PDF link is
 * loaded through the Google Drive viewer with its address URL-encoded. It also checks that Back
 * steps back in the WebView history while it can, and finishes the activity once it can't.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;

/** The in-app browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class WebViewActivityTest {

    private String files;

    @Before
    public void setUp() throws Exception {
        // Links to the stub server's /files/ path, which the first test opens.
        files = TestHost.serve().baseUrl() + "/files/";
    }

    @Test
    public void opensTheLinkUnderItsTitle() throws Exception {
        // As a tournament's attachment list opens one.
        WebViewActivity browser = open("Propozice", files + "propozice-9001.html");
        assertEquals("Propozice", browser.getSupportActionBar().getTitle().toString());
        WebView web = browser.findViewById(R.id.webView);
        // The expected URL is the served link with http replaced by https.
        assertEquals(files.replace("http://", "https://") + "propozice-9001.html", shadowOf(web).getLastLoadedUrl());
        TestHost.screenshot(browser, "web-view");
    }

    @Test
    public void documentGoesThroughTheViewerAndBackStepsThroughHistoryFirst() throws Exception {
        WebViewActivity browser = open(null, "https://www.example.org/pravidla.pdf");
        WebView web = browser.findViewById(R.id.webView);
        // The PDF address is carried percent-encoded in the url parameter, with ":" as %3A and "/"
        // as %2F.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fwww.example.org%2Fpravidla.pdf",
                shadowOf(web).getLastLoadedUrl());

        // The history entry and canGoBack are set by hand on the shadow, whose WebView loads
        // nothing.
        shadowOf(web).pushEntryToHistory("https://www.example.org/pravidla/dalsi");
        shadowOf(web).setCanGoBack(true);
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back is passed to the WebView's goBack exactly once, and the activity stays
        // open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        // With canGoBack false, Back finishes the activity.
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
    }

    private static WebViewActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The title may be null, as in the PDF test.
        intent.putExtra("TITLE_TAG_STRING", title);
        intent.putExtra("URL_TAG", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
