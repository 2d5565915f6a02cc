/*
 * A runner rather than a check. It replays the launch under Robolectric and prints the resulting
 * activity class, the address its WebView last loaded and its title. It has no assertions, so it
 * passes unless startup throws.
 */
package com.bririzo.okkuaiyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelrelia.common.browser.ExternalBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the launcher activity, then the screen it opens,
 * and prints what that screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The intent that MainActivity started is passed on, so the screen opens the same address
        // a real launch would.
        Activity screen = Robolectric.buildActivity(ExternalBrowserActivity.class, next).setup().get();
        WebView webView = screen.findViewById(R.id.externalweb);
        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("address:  " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("title:    " + screen.getTitle());
    }
}
