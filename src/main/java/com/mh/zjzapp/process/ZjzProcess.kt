package com.mh.zjzapp.process

import android.os.Bundle

/**
 * 使用步骤：
 * 1. open，设置原图和输出尺寸
 * 2. setAlphaImage，设置抠图
 * 3. preProcess，预处理
 * 4. toBundle / fromBundle，同步图片
 * 5. process，导出照片
 * 6. 用完后 close
 */
interface ZjzProcess {
    /**
     * 初始化资源文件
     */
    fun initResource()

    /**
     * 打开证件照
     * @param path 原图路径
     * @param outWidth 输出宽度
     * @param outHeight 输出高度
     */
    fun open(path: String, outWidth: Int, outHeight: Int)

    /**
     * 设置透明底图片数据
     * @param alphaImage 透明图片数据
     */
    fun setAlphaImage(alphaImage: ByteArray)

    /**
     * 导出图片数据到 Bundle
     */
    fun toBundle(): Bundle

    /**
     * 将同步后的图片设置回去
     * @param bundle
     */
    fun fromBundle(bundle: Bundle)

    /**
     * 关闭
     */
    fun close()

    /**
     * 调色前预处理
     */
    @Throws(Exception::class)
    fun preProcess(): Int

    /**
     * 渐变处理
     */
    @Throws(Exception::class)
    fun processGradient(outPath: String, startColor: ZjzColor, endColor: ZjzColor): Int

    /**
     * 图片变色，出结果片
     */
    @Throws(Exception::class)
    fun process(outPath: String, color: ZjzColor): Int

    /**
     * 图片变蓝，出结果片
     */
    @Throws(Exception::class)
    fun processBlue(outPath: String): Int

    /**
     * 图片变红，出结果片
     */
    @Throws(Exception::class)
    fun processRed(outPath: String): Int

    /**
     * 图片变白，出结果片
     */
    @Throws(Exception::class)
    fun processWhite(outPath: String): Int
}
