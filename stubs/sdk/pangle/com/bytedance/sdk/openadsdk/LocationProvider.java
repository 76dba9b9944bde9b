// Stand-in for Pangle's LocationProvider (ad SDK not served).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
