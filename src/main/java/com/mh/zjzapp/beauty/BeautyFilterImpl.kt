/*
 * Renders a beauty effect through a fragment shader loaded from a raw resource and driven by four
 * adjustable levels. onCreate looks up the shader's uniform locations, and setSize records the
 * frame size. Before each draw, onPreDraw pushes the current levels into those uniforms, so
 * setSize must run before drawing. The level setters clamp to the interface's ranges, and onCopy
 * carries the levels into a fresh instance.
 */
package com.mh.zjzapp.beauty

import android.content.Context
import android.opengl.GLES20
import com.mh.zjzapp.R
import com.mh.zjzapp.util.readRaw
import com.otaliastudios.cameraview.filter.BaseFilter
import com.otaliastudios.opengl.core.Egloo
import java.nio.FloatBuffer

class BeautyFilterImpl(val context: Context) : BaseFilter(), BeautyFilter {
    /**
     * Uniform locations found in onCreate; they stay zero until then.
     */
    private var brightnessLocation: Int = 0
    private var paramsLocation: Int = 0
    private var singleStepOffsetLocation: Int = 0
    /**
     * Frame size from setSize, used to turn the step offset into texture-coordinate units.
     */
    private var height: Int = 0
    private var programHandle: Int = 0
    private var width: Int = 0

    /**
     * The setter clamps to [-10, 10], so 12 is stored as 10; the initial values here do not pass
     * through the setters.
     */
    override var stepOffsetLevel: Float = 3f
        set(stepOffsetLevel) {
            field = when {
                stepOffsetLevel < minStepOffsetLevel -> minStepOffsetLevel
                stepOffsetLevel > maxStepOffsetLevel -> maxStepOffsetLevel
                else -> stepOffsetLevel
            }
        }

    override var toneLevel: Float = 0.5f
        set(toneLevel) {
            field = when {
                toneLevel < minToneLevel -> minToneLevel
                toneLevel > maxToneLevel -> maxToneLevel
                else -> toneLevel
            }
        }

    override var beautyLevel: Float = 0.5f
        set(level) {
            field = when {
                level < minBeautyLevel -> minBeautyLevel
                level > maxBeautyLevel -> maxBeautyLevel
                else -> level
            }
        }

    override var brightLevel: Float = 0.1f
        set(brightLevel) {
            field = when {
                brightLevel < minBrightLevel -> minBrightLevel
                brightLevel > maxBrightLevel -> maxBrightLevel
                else -> brightLevel
            }
        }

    /**
     * Shader source is read from R.raw.beauty through readRaw on each call.
     */
    public override fun getFragmentShader(): String {
        return context.readRaw(R.raw.beauty)
    }

    override fun onCreate(programHandle: Int) {
        super.onCreate(programHandle)
        this.programHandle = programHandle
        this.singleStepOffsetLocation =
            GLES20.glGetUniformLocation(programHandle, "singleStepOffset")
        // Each lookup is checked, so a uniform missing from the shader is reported here instead of
        // being silently ignored at draw time.
        Egloo.checkGlProgramLocation(singleStepOffsetLocation, "singleStepOffset")
        this.paramsLocation = GLES20.glGetUniformLocation(programHandle, "params")
        Egloo.checkGlProgramLocation(paramsLocation, "params")
        this.brightnessLocation = GLES20.glGetUniformLocation(programHandle, "brightness")
        Egloo.checkGlProgramLocation(brightnessLocation, "brightness")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPreDraw(timestampUs: Long, transformMatrix: FloatArray) {
        super.onPreDraw(timestampUs, transformMatrix)
        // Dividing the step offset by width and height gives one sample step per axis: with the
        // default 3 and a 720-wide frame, the x step is 3/720, about 0.0042. A width of zero
        // before setSize gives Infinity.
        GLES20.glUniform2fv(
            this.singleStepOffsetLocation, 1, FloatBuffer.wrap(floatArrayOf(
                this.stepOffsetLevel / this.width.toFloat(),
                this.stepOffsetLevel / this.height.toFloat()
            ))
        )
        Egloo.checkGlError("glUniform2fv")

        setParams(this.beautyLevel, this.toneLevel)
        GLES20.glUniform1f(this.brightnessLocation, this.brightLevel)
        Egloo.checkGlError("glUniform1f")
    }

    override fun setSize(width: Int, height: Int) {
        super.setSize(width, height)
        this.width = width
        this.height = height
    }

    // The copy keeps the levels the user set.
    override fun onCopy(): BaseFilter {
        return BeautyFilterImpl(context).also {
            it.stepOffsetLevel = stepOffsetLevel
            it.toneLevel = toneLevel
            it.beautyLevel = beautyLevel
            it.brightLevel = brightLevel
        }
    }

    // Packs the smoothing and tone values into the shader's "params" uniform.
    fun setParams(beauty: Float, tone: Float) {
        // With beauty 0.5 and tone 0.5 this sends (0.7, 0.85, 0.15, 0.15); the (1.0f - 0.0f)
        // factors leave the first two values unchanged.
        GLES20.glUniform4fv(
            this.paramsLocation, 1, FloatBuffer.wrap(
                floatArrayOf(
                    (1.0f - 0.6f * beauty) * (1.0f - 0.0f),
                    (1.0f - 0.3f * beauty) * (1.0f - 0.0f),
                    0.0f + 0.3f * tone,
                    0.0f + 0.3f * tone
                )
            )
        )
        Egloo.checkGlError("glUniform4fv")
    }
}
