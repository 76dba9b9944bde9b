// Stand-in for VasDolly helper's ChannelReaderUtil (not served): no channel-signed apk here, so no channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
