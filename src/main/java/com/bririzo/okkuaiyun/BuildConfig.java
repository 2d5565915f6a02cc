package com.bririzo.okkuaiyun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
