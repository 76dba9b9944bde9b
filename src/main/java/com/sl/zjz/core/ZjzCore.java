/*
 * Java wrapper around the "photo-core" native library that holds a native handle for one opened
 * image. The expected order is initAll, then open, which records the path and output size and gets
 * the handle. After that come setAlphaImage, preProcess and the process variants, which all run
 * checkInit and pass the handle to native code. close releases the handle. toBundle and fromBundle
 * move the handle and settings through a Bundle. sign is static and does not use the handle.
 */
package com.sl.zjz.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class ZjzCore {
    static {
        // A load failure is only logged. Any later native call then throws UnsatisfiedLinkError
        // instead of failing here.
        try {
            System.loadLibrary("photo-core");
        } catch (final Throwable e) {
            Log.e("zjzcore", "加载so库失败", e);
        }
    }

    /**
     * Zero means no image is open, or the handle has been released or handed to a Bundle. Every
     * method that needs the handle checks for this value.
     */
    private volatile long handle;
    private String path;
    private int outWidth;
    private int outHeight;
    private Context context;

    public String getPath() {
        return path;
    }

    public int getOutWidth() {
        return outWidth;
    }

    public int getOutHeight() {
        return outHeight;
    }

    /**
     * This is the single guard for the processing methods: it throws a plain Exception when there
     * is no handle.
     */
    private void checkInit() throws Exception {
        if (handle == 0) {
            throw new Exception("没有初始化");
        }
    }

    //初始化
    public void initAll(final Context context) {
        // Passes the context to native code and leaves the handle untouched, so it can be called
        // before open.
        jniInit(context);
    }

    public void close() {
        // The guard and the reset to zero make repeated close calls a no-op rather than a second
        // native release.
        if (handle != 0) {
            jniClose(handle);
            handle = 0;
        }
    }

    public void fromBundle(final Bundle bundle) {
        // Missing keys read as 0 or null, so a Bundle without a handle leaves this object unopened
        // and later calls fail in checkInit.
        handle = bundle.getLong("zjz.core.handle");
        path = bundle.getString("zjz.core.path");
        outWidth = bundle.getInt("zjz.core.outWidth");
        outHeight = bundle.getInt("zjz.core.outHeight");
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putLong("zjz.core.handle", handle);
        bundle.putString("zjz.core.path", path);
        bundle.putInt("zjz.core.outWidth", outWidth);
        bundle.putInt("zjz.core.outHeight", outHeight);
        // 原生句柄交由 Bundle 持有，本对象不再使用
        handle = 0;
        return bundle;
    }

    //加载图像
    public void open(final String path, final int outWidth, final int outHeight, final String params, final String bin) {
        // A second open while a handle is held is silently ignored, and path and size keep their
        // first values, so call close first. If jniOpen returns 0, the object stays unopened.
        if (handle == 0) {
            this.path = path;
            this.outWidth = outWidth;
            this.outHeight = outHeight;
            this.handle = jniOpen(path, outWidth, outHeight, params, bin);
        }
    }

    //设置证件照 png蒙版
    public void setAlphaImage(final String alphaImage) throws Exception {
        // setAlphaImage discards the int returned by jniSetAlphaImage.
        checkInit();
        jniSetAlphaImage(handle, alphaImage);
    }

    //图片预处理
    public int preProcess() throws Exception {
        checkInit();
        return jniPreProcess(handle);
    }

    //产生证件照
    public int process(final String outPath, final int r, final int g, final int b) throws Exception {
        // The r, g and b values go to native code unchanged, without any range check here.
        checkInit();
        return jniProcess(handle, outPath, r, g, b);
    }

    //背景渐变处理
    public int processGradient(final String outPath, final int sr, final int sg, final int sb, final int er, final int eg, final int eb) throws Exception {
        // The six color ints are passed unchanged, in the order given.
        checkInit();
        return jniProcessGradient(handle, outPath, sr, sg, sb, er, eg, eb);
    }

    //蓝色背景
    public int processBlue(final String outPath) throws Exception {
        checkInit();
        return jniProcessBlue(handle, outPath);
    }

    //红色背景
    public int processRed(final String outPath) throws Exception {
        checkInit();
        return jniProcessRed(handle, outPath);
    }

    //白色背景
    public int processWhite(final String outPath) throws Exception {
        checkInit();
        return jniProcessWhite(handle, outPath);
    }

    /**
     * Needs neither initAll, open nor a handle. Any failure comes straight from the native call.
     */
    public static String sign(final String params) throws Exception {
        return jniSign(params);
    }

    private native void jniInit(final Context context);

    private native long jniOpen(final String path, final int outWidth, final int outHeight, final String params, final String bin);

    private native int jniSetAlphaImage(long handle, final String alphaImage);

    private native int jniPreProcess(long handle);

    private native int jniProcess(long handle, String outPath, int r, int g, int b);

    private native int jniProcessGradient(long handle, String outPath, int sr, int sg, int sb, int er, int eg, int eb);

    private native int jniProcessBlue(long handle, String outPath);

    private native int jniProcessRed(long handle, String outPath);

    private native int jniProcessWhite(long handle, String outPath);

    private native void jniClose(long handle);

    private native static String jniSign(final String params);
}
