/*
 * Adapts the ZjzProcess steps onto one ZjzCore instance, mostly with a single forwarding call
 * each. Construction initialises the core and fixes where the two model files live in filesDir.
 * initResource copies the model assets to those paths, and open hands both paths to the core
 * together with the photo and output size. The alpha image is Base64-encoded before it reaches the
 * core, and each ZjzColor is split into separate r, g and b ints.
 */
package com.mh.zjzapp.process

import android.content.Context
import android.os.Bundle
import com.api.common.categories.toFile
import com.api.common.util.Base64
import com.sl.zjz.core.ZjzCore
import java.io.File
import java.io.FileOutputStream

class
ZjzProcessImpl(
    val context: Context
) : ZjzProcess {
    // Each instance owns its own core, and every override forwards to it.
    private val core = ZjzCore()
    val param_path: String
    val bin_path: String

    // initAll runs here, before any other core call can be made.
    init {
        core.initAll(context)
        param_path = File(context.filesDir, "erdnet.param").absolutePath
        bin_path = File(context.filesDir, "erdnet.bin").absolutePath
    }

    // FileOutputStream truncates, so an existing file is fully overwritten with the asset. Both
    // streams are closed, also when reading or writing fails.
    fun copyAssets(name: String, to: String) {
        context.assets.open(name).use { input ->
            FileOutputStream(to.toFile()).use { output ->
                output.write(input.readBytes())
            }
        }
    }

    // Rewrites both model files on every call, so stale copies are replaced by the packaged
    // assets.
    override fun initResource() {
        copyAssets("models/erdnet.param", param_path)
        copyAssets("models/erdnet.bin", bin_path)
    }

    override fun open(path: String, outWidth: Int, outHeight: Int) {
        core.open(path, outWidth, outHeight, param_path, bin_path)
    }

    override fun setAlphaImage(alphaImage: ByteArray) {
        // The core takes the image as a Base64 string, not as raw bytes.
        core.setAlphaImage(Base64.getEncoder().encodeToString(alphaImage))
    }

    override fun toBundle(): Bundle = core.toBundle()

    override fun fromBundle(bundle: Bundle) = core.fromBundle(bundle)

    override fun close() = core.close()

    override fun preProcess(): Int = core.preProcess()

    override fun process(outPath: String, color: ZjzColor): Int = core.process(outPath, color.r, color.g, color.b)

    // Start and end colours go in as six ints, in the order start r, g, b and then end r, g, b.
    override fun processGradient(outPath: String, startColor: ZjzColor, endColor: ZjzColor): Int = core.processGradient(outPath, startColor.r, startColor.g, startColor.b, endColor.r, endColor.g, endColor.b)

    override fun processBlue(outPath: String): Int = core.processBlue(outPath)

    override fun processRed(outPath: String): Int = core.processRed(outPath)

    override fun processWhite(outPath: String): Int = core.processWhite(outPath)
}
