/*
 * Stand-in for Umeng's online-parameter SDK, which no registry here serves and whose server can't be
 * reached. It holds only the call that UMengTools makes and fetches nothing: a key is answered from the
 * parameters stored on the device (SharedPreferences "umeng_online_params"), empty where none is stored.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("umeng_online_params", Context.MODE_PRIVATE).getString(key, "");
    }
}
