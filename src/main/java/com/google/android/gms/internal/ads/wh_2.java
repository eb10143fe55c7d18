package com.google.android.gms.internal.ads;

import app.inject.ModuleLoader;

public final class wh_2 {
    /**
     * The started container of the process (null until AppOpenApplication starts it).
     */
    public static ModuleLoader j;
}
