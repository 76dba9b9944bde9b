/*
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), whose classes fail the JVM's bytecode
 * check and so can't load under Robolectric. It records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
