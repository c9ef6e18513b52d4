/*
 * Keeps one process-wide Context behind a singleton; getContext returns null until setContext
 * runs, and the last value set after that.
 */
package com.tradplus.ads.base;

import android.content.Context;

/**
 * Holds the app's Context, which the app hands in once at start.
 */
public class GlobalTradPlus {

    private static final GlobalTradPlus sInstance = new GlobalTradPlus();

    private Context mContext;

    public static GlobalTradPlus getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}
