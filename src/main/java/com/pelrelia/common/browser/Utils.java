/*
 * Routes a link that a page asked to open. http and https stay in the given
 * ExternalBrowserActivity, and every other scheme goes to the system as an ACTION_VIEW intent.
 */
package com.pelrelia.common.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    // http(s) 网址在同一个浏览器里打开，其它协议（tel:、mailto: ……）交给系统；总是返回 true
    public static boolean openAllUrl(Context context, ExternalBrowserActivity browser, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme test ignores case, so HTTPS links stay in the browser. A url without a scheme
        // has a null scheme and goes to the system.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            browser.openHttpUrl(url);
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "没有可以打开的应用: " + url);
            }
        }
        // This is true even when no app took the link. As a shouldOverrideUrlLoading result, it
        // keeps the WebView from loading the url itself.
        return true;
    }
}
