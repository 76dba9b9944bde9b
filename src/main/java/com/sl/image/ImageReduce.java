/*
 * Wraps the "reduce" native library, which loads once when the class is initialized, for JPEG and
 * PNG compression. reduceJpeg and reducePng join their parameter list into one space-separated
 * command string and return the int result of the matching native call. initAll only forwards to
 * the native initializer.
 */
package com.sl.image;

import java.util.List;

public class ImageReduce {
    static {
        System.loadLibrary("reduce");
    }

    //初始化所有
    public static void initAll() {
        jniInitAll();
    }

    //压缩JPEG，参数以空格拼接后交给原生库
    public static int reduceJpeg(final List<String> params) {
        // The builder stays null until the first element, so an empty list returns -1 without
        // reaching native code. The list ["a","b","c"] becomes "a b c". A null list throws a
        // NullPointerException in the loop, and a null element is appended as the text "null".
        StringBuilder builder = null;
        for (String param : params) {
            if (builder == null) {
                builder = new StringBuilder();
                builder.append(param);
            } else {
                builder.append(" ");
                builder.append(param);
            }
        }
        if (builder == null) {
            return -1;
        } else {
            return jniReduceJpeg(builder.toString());
        }
    }

    //压缩PNG，参数以空格拼接后交给原生库
    public static int reducePng(final List<String> params) {
        // Same joining as reduceJpeg. Parameters are not quoted, so one parameter that contains a
        // space cannot be told apart from two separate parameters in the joined string.
        StringBuilder builder = null;
        for (String param : params) {
            if (builder == null) {
                builder = new StringBuilder();
                builder.append(param);
            } else {
                builder.append(" ");
                builder.append(param);
            }
        }
        if (builder == null) {
            return -1;
        } else {
            return jniReducePng(builder.toString());
        }
    }

    private static native int jniReduceJpeg(final String cmd);

    private static native void jniInitAll();

    private static native int jniReducePng(final String cmd);

}
