/*
 * Shows a camera preview where the user takes a JPEG snapshot, optionally through a beauty filter
 * chain, and returns to the caller once the snapshot is saved. The companion starts this screen
 * for a result. initView configures the camera, hooks up the capture, facing and beauty controls,
 * and starts a pulsing animation on the capture button. A tap requests a snapshot;
 * MyCameraListener.onPictureTaken then writes its bytes to the file from zjzMakeImage, sets
 * RESULT_OK and finishes.
 */
package com.mh.zjzapp.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.write
import com.api.common.ui.BaseActivity
import com.mh.zjzapp.R
import com.mh.zjzapp.beauty.BeautyFilter
import com.mh.zjzapp.databinding.ActivityCameraBinding
import com.mh.zjzapp.util.zjzMakeImage
import com.orhanobut.logger.Logger
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.filter.MultiFilter
import com.otaliastudios.cameraview.filter.NoFilter
import com.otaliastudios.cameraview.filters.SharpnessFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    @Inject
    lateinit var beautyFilter: BeautyFilter

    companion object {
        fun startActivity(context: Activity, requestCode: Int) {
            val intent = Intent(context, CameraActivity::class.java)
            // The result arrives in the calling Activity's onActivityResult with this requestCode;
            // no data Intent is attached, only RESULT_OK.
            context.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityCameraBinding) {
        setTitle(getString(R.string.title_camera))
        showBack(this)
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(MyCameraListener())
        binding.camera.set(Mode.PICTURE)
        binding.camera.set(Hdr.ON)
        binding.camera.set(Engine.CAMERA1)
        binding.camera.set(Preview.GL_SURFACE)

        binding.camera.set(PictureFormat.JPEG)
        binding.camera.setPictureSnapshotMetering(true) //图片快照
        binding.takeCapture.setOnClickListener {
            // Ignores taps while a capture is still in progress, so repeated presses do not queue
            // extra snapshots.
            if (!binding.camera.isTakingPicture)
                binding.camera.takePictureSnapshot()
        }

        binding.changeCamera.setOnClickListener {
            binding.camera.toggleFacing()
        }

        // This local shadows the injected field; this.beautyFilter below refers to the injected
        // BeautyFilter, so the chain runs it first and then sharpening at 0.1.
        val beautyFilter = SharpnessFilter()
        beautyFilter.setSharpness(0.1f)
        val multiFilter = MultiFilter(this.beautyFilter, beautyFilter)
        binding.beautyFace.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.camera.filter = multiFilter
            } else {
                binding.camera.filter = NoFilter()
            }
        }
        // Set after the listener is attached so that, if the box starts unchecked, the listener
        // fires and applies multiFilter from the start.
        binding.beautyFace.isChecked = true
        // Scales the capture button from 1.2 down to 0.8 over 500 ms and back again, repeating
        // forever, so one full pulse takes one second.
        val valueAnimator = ValueAnimator.ofFloat(1.2f, 0.8f)
        valueAnimator.duration = 500L
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.REVERSE
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.takeCapture.scaleX = value
            binding.takeCapture.scaleY = value
        }
        valueAnimator.start()
        // The pulse runs until the screen is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) valueAnimator.cancel()
        })
    }

    override fun loadData() {
    }

    /**
     * 美颜值的转换seekbar
     */
    fun beautyToSeekBarValue(beauty: Float, min: Float, max: Float): Int {
        // Maps beauty linearly onto 0..100 and truncates; for example, beauty 0.5 with min 0 and
        // max 2 gives 0.25 * 100 = 25. If min equals max, this divides by zero.
        return ((beauty - min) / (max - min) * 100).toInt()
    }

    /**
     * seekbar转美颜值
     */
    fun seekBarValueToBeauty(progress: Int, min: Float, max: Float): Float {
        // Inverse of beautyToSeekBarValue: progress 25 with min 0 and max 2 gives 0 + 2 * 0.25 =
        // 0.5. Progress is not clamped, so 150 gives 3.
        return min + (max - min) * (progress * 1f / 100)
    }

    inner class MyCameraListener : CameraListener() {

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            Logger.i(result.size.toString())
            launch {
                // The file is created and the snapshot's JPEG bytes are written inside await;
                // setResult and finish run only after that block completes.
                await {
                    val outputImage = zjzMakeImage(this@CameraActivity)
                    write(outputImage, result.data)
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
        }

        override fun onOrientationChanged(orientation: Int) {
            super.onOrientationChanged(orientation)
        }

        override fun onAutoFocusStart(point: PointF) {
            super.onAutoFocusStart(point)
        }

        override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
            super.onAutoFocusEnd(successful, point)
        }

        override fun onZoomChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<out PointF>?
        ) {
            super.onZoomChanged(newValue, bounds, fingers)
        }

        override fun onExposureCorrectionChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<out PointF>?
        ) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
        }
    }
}
