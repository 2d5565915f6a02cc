/*
 * Reads a comma-separated list from the MobclickAgent online parameters, falling back to a
 * default, and tests whether a string starts with any entry.
 */
package com.pelrelia.common.umengtools;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟在线参数工具
 */
public class UMengTools {

    // 在线参数 key 的值按逗号拆分；没有值时用默认值
    public static String[] getNetStringArray(Context context, String key, String defaultValue) {
        String value = MobclickAgent.getConfigParams(context, key);
        if (TextUtils.isEmpty(value)) {
            value = defaultValue;
        }
        // Pieces are not trimmed: "a, b" gives "a" and " b". Trailing empty pieces are dropped by
        // split.
        return value.split(",");
    }

    // s 是否以数组中的某个前缀开头
    public static boolean isStringStartWithArray(String s, String[] prefixes) {
        // Returns at the first matching prefix. An empty array gives false.
        for (String prefix : prefixes) {
            if (s.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
