/*
 * Stand-in for Umeng's SDK set-up (com.umeng.umsdk:common), whose classes fail the JVM's bytecode
 * check and so can't load under Robolectric. It sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
