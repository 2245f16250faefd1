package com.zalnebex.freegame.pipepuzzlebrain;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
