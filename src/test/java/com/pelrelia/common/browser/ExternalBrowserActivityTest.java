/*
 * Robolectric tests of ExternalBrowserActivity: the WebView settings applied at start, title
 * progress, app-cache quota growth, routing of links between the same WebView and the system, Back
 * handling, and the prefixes that send resource loads to the system browser. setUp builds a fresh
 * activity on PAGE. The tests drive the WebViewClient and chrome client that the WebView shadow
 * recorded, then read started intents from the activity's shadow.
 */
package com.pelrelia.common.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalBrowserActivityTest {

    private static final String PAGE = "http://portal.example/page.asp";

    private ExternalBrowserActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra(ExternalBrowserActivity.URL_KEY, PAGE);
        activity = Robolectric.buildActivity(ExternalBrowserActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.externalweb);
    }

    /**
     * Fetched on each call rather than cached, because onlineParameterReplacesDefaultPrefixes
     * calls setUp again and so gets a new WebView and client.
     */
    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    @Test
    public void opensUrlExtraWithJavaScriptZoomAndDomStorage() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.supportZoom());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(settings.getDomStorageEnabled());
    }

    @Test
    public void progressShowsInTitleThenPageTitle() {
        PelreliaChromeClient chrome = (PelreliaChromeClient) shadowOf(webView).getWebChromeClient();
        // Below 100 the title is the loading text with the percentage. At 100 it becomes the
        // WebView's own title.
        chrome.onProgressChanged(webView, 45);
        assertEquals("页面加载中 ... 45%", activity.getTitle().toString());
        chrome.onProgressChanged(webView, 100);
        assertEquals(webView.getTitle(), activity.getTitle().toString());
    }

    @Test
    public void appCacheQuotaGrowsToTwiceTheSpaceNeeded() {
        // A one-element array lets the anonymous QuotaUpdater write back, since a captured local
        // must be effectively final.
        final long[] quota = new long[1];
        shadowOf(webView).getWebChromeClient().onReachedMaxAppCacheSize(3000, 1000, new WebStorage.QuotaUpdater() {
            @Override
            public void updateQuota(long newQuota) {
                quota[0] = newQuota;
            }
        });
        // The space needed is 3000, so the new quota is 2 × 3000 = 6000.
        assertEquals(6000, quota[0]);
    }

    private void pressBack() {
        // Calls onKeyDown directly, so the activity's own Back handling runs without dispatching
        // the key through a window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void httpLinkLoadsInSameViewAndBackStepsBackThenCloses() {
        // Robolectric's WebView keeps no history of its own: the test records each page as it loads.
        shadowOf(webView).pushEntryToHistory(PAGE);
        // true here means the activity handled the https link by loading it into the same WebView,
        // and no intent is started.
        assertTrue(client().shouldOverrideUrlLoading(webView, "https://portal.example/next.asp"));
        assertEquals("https://portal.example/next.asp", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("https://portal.example/next.asp");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first Back steps from the next page to PAGE and keeps the activity open. The second,
        // with no history left, finishes it.
        pressBack();
        assertFalse(activity.isFinishing());
        assertEquals(PAGE, webView.getUrl());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesWhenStartPageRedirectedAndNoHistory() {
        // The only history entry differs from PAGE, as after a server redirect. With nothing to go
        // back to, Back must still finish.
        shadowOf(webView).pushEntryToHistory("http://portal.example/moved.asp");
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSchemeGoesToSystemAndPageStays() {
        // A non-http scheme becomes an ACTION_VIEW intent carrying the address, while the WebView
        // stays on PAGE.
        assertTrue(client().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tel:10086", started.getDataString());
        assertEquals(PAGE, webView.getUrl());

        // No app takes the address: the page stays and the app goes on.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client().shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertEquals(PAGE, webView.getUrl());
    }

    private Intent loadResource(String url) {
        // onLoadResource is where the prefix list is checked. A matching sub-resource address
        // starts an ACTION_VIEW intent; anything else starts nothing, which gives null here.
        client().onLoadResource(webView, url);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void defaultPrefixOpensInSystemBrowserOthersLoadOn() {
        // With no online parameter stored, the built-in default prefix list applies, and this
        // address matches it.
        Intent started = loadResource("http://redirect.simba.taobao.com/click?id=1");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://redirect.simba.taobao.com/click?id=1", started.getDataString());
        // A same-site stylesheet matches no prefix, so it loads in place.
        assertNull(loadResource("http://portal.example/style.css"));
    }

    @Test
    public void onlineParameterReplacesDefaultPrefixes() {
        // Stores the value where the MobclickAgent stub reads it. commit is synchronous, so the
        // value is present when setUp rebuilds the activity to pick up the new prefixes.
        activity.getSharedPreferences("umeng_online_params", Context.MODE_PRIVATE).edit()
                .putString(ExternalBrowserActivity.KEY_IFRAME_URLS, "http://ads.example/,https://track.example/").commit();
        setUp();
        assertEquals("http://ads.example/a", loadResource("http://ads.example/a").getDataString());
        assertEquals("https://track.example/b", loadResource("https://track.example/b").getDataString());
        // Once the parameter is set, the default prefix no longer applies: the list replaces the
        // defaults rather than extending them.
        assertNull(loadResource("http://redirect.simba.taobao.com/click?id=1"));
    }
}
