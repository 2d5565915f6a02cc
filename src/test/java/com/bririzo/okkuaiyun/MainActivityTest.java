/*
 * Robolectric check of the launch path. Creating MainActivity must start ExternalBrowserActivity
 * and finish. The browser built from that same intent must then load the portal start page into
 * its externalweb WebView.
 */
package com.bririzo.okkuaiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelrelia.common.browser.ExternalBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensPortalEntryPageInBrowserAndCloses() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorded intent is reused below, so the browser receives the URL_KEY extra exactly
        // as a real launch would deliver it.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ExternalBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        ExternalBrowserActivity browser = Robolectric.buildActivity(ExternalBrowserActivity.class, started).setup().get();
        WebView webView = browser.findViewById(R.id.externalweb);
        // This pins the value of ConstantsUrl.BASEURL, so changing that constant means updating
        // this expectation.
        assertEquals("http://portal.example/wapindex.asp", shadowOf(webView).getLastLoadedUrl());
    }
}
