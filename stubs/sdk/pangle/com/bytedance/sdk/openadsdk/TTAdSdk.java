// Stand-in for Pangle's TTAdSdk (ad SDK not served): only the init callback type.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
