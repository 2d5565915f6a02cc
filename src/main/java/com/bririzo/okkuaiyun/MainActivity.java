/*
 * Launcher screen: it starts ExternalBrowserActivity with ConstantsUrl.BASEURL under URL_KEY and
 * then finishes, so Back from the browser leaves the app instead of coming back to an empty
 * launcher.
 */
package com.bririzo.okkuaiyun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.constants.ConstantsUrl;
import com.pelrelia.common.browser.ExternalBrowserActivity;

/**
 * 启动页：打开门户首页后关闭自己
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ExternalBrowserActivity.class);
        intent.putExtra(ExternalBrowserActivity.URL_KEY, ConstantsUrl.BASEURL);
        startActivity(intent);
        finish();
    }
}
