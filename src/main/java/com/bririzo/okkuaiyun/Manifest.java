/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.bririzo.okkuaiyun;

public final class Manifest {
    public static final class permission {
        public static final String okkuaiyun="getui.permission.GetuiService.com.exampl.okkuaiyun";
    }
}
