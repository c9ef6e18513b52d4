/*
 * Writes messages to Android's log at info level under one fixed tag.
 */
package com.tradplus.ads.common.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void ownShow(String msg) {
        Log.i(TAG, msg);
    }
}
