/*
 * Stand-in for Umeng's crash reporter (com.umeng.umsdk:apm), which rests on the Umeng classes that
 * can't load under Robolectric. It reports nothing.
 */
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    public static void initConfig(Bundle params) {
    }
}
