/*
 * Shows the details of one ID-photo size, which arrives as protobuf bytes, and lists the
 * background colors that size supports. It lets the user take a photo or pick one from the
 * gallery, each behind a runtime permission check. The chosen image is written to a temp JPEG and
 * then handed to preProcess2. preProcess2 inserts an Album row, reopens the shared zjzProcess at
 * the size's pixel dimensions, applies a cut-out mask from imageProcess and runs preProcess. On a
 * zero code it saves the source image and one rendered file per color, then opens ShowZjzActivity;
 * on any other code it deletes the album row. The colors rendered are whatever loadData has put
 * into photoColorAdapter, and zjzProcess is closed again in onDestroy.
 */
package com.mh.zjzapp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.appName
import com.api.common.categories.copy
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toFile
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.imageprocess.module.ImageProcess
import com.api.common.util.PermissionUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mh.zjzapp.R
import com.mh.zjzapp.database.ZjzDatabase
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.databinding.ActivityPhotoSizeInfoBinding
import com.mh.zjzapp.databinding.DialogPermission11Binding
import com.mh.zjzapp.process.ZjzProcess
import com.mh.zjzapp.ui.adapter.PhotoColorAdapter
import com.mh.zjzapp.ui.adapter.TagAdapter
import com.mh.zjzapp.util.BitmapUtils
import com.mh.zjzapp.util.GlideEngine
import com.mh.zjzapp.util.PhotoUtils
import com.mh.zjzapp.util.zjzAlbumColorImage
import com.mh.zjzapp.util.zjzAlbumImage
import com.mh.zjzapp.util.zjzMakeImage
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.orhanobut.logger.Logger
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
@AndroidEntryPoint
class PhotoSizeInfoActivity : ZViewBindingActivity<ActivityPhotoSizeInfoBinding>() {
    companion object {
        const val EXTRA_PHOTO_SIZE = "EXTRA_PHOTO_SIZE"
        /**
         * The size travels as its protobuf byte form and is rebuilt with parseFrom in initView.
         * FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity to start this screen.
         */
        fun startActivity(context: Context, photoSize: ZjzResponse.PhotoSize) {
            val intent = Intent(context, PhotoSizeInfoActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_SIZE, photoSize.toByteArray())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var zjzProcess: ZjzProcess

    @Inject
    lateinit var progress: ProgressDialog

    @Inject
    lateinit var zjzDatabase: ZjzDatabase

    @Inject
    lateinit var imageProcess: ImageProcess

    /**
     * Assigned in initView; loadData and preProcess2 both read it, so they must run after initView
     * has set it.
     */
    lateinit var photoSize: ZjzResponse.PhotoSize
    val zjzViewModel by viewModels<ZjzViewModel>()
    lateinit var photoColorAdapter: PhotoColorAdapter
    lateinit var tagAdapter: TagAdapter
    /**
     * Replaced by a new row for every image that goes through preProcess2; its id comes from the
     * database insert and names the album's files.
     */
    lateinit var album: Album

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // preProcess2 closes zjzProcess and opens it again for each image; the last one is closed
        // here, when the screen goes away.
        zjzProcess.close()
    }

    override fun initView(binding: ActivityPhotoSizeInfoBinding) {
        setTitle(resources.getString(R.string.title_size_info))
        showBack()
        val intent = intent
        // Finishing here returns before photoSize is assigned.
        if (intent == null) {
            finish()
            return
        }
        photoSize =
            ZjzResponse.PhotoSize.parseFrom(intent.getByteArrayExtra(EXTRA_PHOTO_SIZE))
        binding.name.text = photoSize.name
        binding.px.text = String.format("%sx%s px", photoSize.wpx, photoSize.hpx)
        binding.fileSize.text = PhotoUtils.size(photoSize.minSize, photoSize.maxSize)
        binding.showPhotoSize.topText.text = String.format("%spx", photoSize.wpx)
        binding.showPhotoSize.rightText.text = String.format("%s px", photoSize.hpx)
        Glide.with(this).load(R.drawable.icon_zjz_example).into(binding.showPhotoSize.image)

        photoColorAdapter = PhotoColorAdapter()
        binding.colorRecyclerView.adapter = photoColorAdapter
        // Each RecyclerView gets its own FlexboxLayoutManager, because one layout manager can only
        // be attached to one RecyclerView.
        binding.colorRecyclerView.layoutManager = flexboxLayoutManager()


        tagAdapter = TagAdapter()
        binding.nodeRecyclerView.adapter = tagAdapter
        binding.nodeRecyclerView.addItemDecoration(flexboxItemDecoration())
        binding.nodeRecyclerView.layoutManager = flexboxLayoutManager()


        binding.takeCamera.setOnClickListener {
            showCameraWithPermissionCheck()
        }

        binding.takeAlbum.setOnClickListener {
            showAlbumWithPermissionCheck()
        }

        // Keeps the progress dialog from being dismissed by a tap outside while an image is being
        // processed.
        progress.cancelOnTouchOutside(false)

    }

    private fun flexboxItemDecoration(): FlexboxItemDecoration {
        val itemDecoration = FlexboxItemDecoration(this)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this@PhotoSizeInfoActivity,
                R.drawable.bg_library_divider
            )
        )
        return itemDecoration
    }

    /**
     * Lays items out left to right and wraps them onto a new line when a row is full, packing them
     * at the start of each line.
     */
    private fun flexboxLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        return layoutManager
    }

    /**
     * Colors are kept in the order of photoSize.colorsList, and only when a local color has the
     * same id and PhotoUtils.isSupportColor accepts its name. For example, size ids [3, 1] against
     * supported local ids 1, 2, 3 give the list [3, 1]. An error result shows a toast and leaves
     * the list empty; the fixed list of shooting tips is filled in either case.
     */
    override fun loadData() {
        launch {
            val localColors = zjzViewModel.localColors()
            if (localColors is DataResult.Success) {
                val photoColorList = ArrayList<ZjzResponse.PhotoColor>()
                for (colorId in photoSize.colorsList) {
                    for (color in localColors.data.colorsList) {
                        // Both ids are widened to Long so that they compare by numeric value.
                        if (color.colorId.toLong() == colorId.toLong()) {
                            if(PhotoUtils.isSupportColor(color.name)){
                                photoColorList.add(color)
                            }
                        }
                    }
                }
                photoColorAdapter.setList(photoColorList)
            } else if (localColors is DataResult.Error) {
                localColors.toast(applicationContext)
            }
            val tags = mutableListOf<String>()
            tags.add("使用纯色背景墙")
            tags.add("衣服背景不同色")
            tags.add("光线均匀")
            tags.add("正对镜头,露出双耳")
            tags.add("头部与照片边框保留足够距离")
            tags.add("不模糊")
            tags.add("中性表情")
            tags.add("眼镜不反光(建议不戴眼镜)")
            tags.add("无噪声")
            tags.add("服装突出")
            tags.add("肩膀等高")
            tags.add("双眼水平")
            tags.add("人像居中")
            tags.add("人脸正面,姿态自然")
            tags.add("背景颜色")
            tagAdapter.setList(tags)
        }
    }

    /**
     * Results other than RESULT_OK are ignored. For 2000, the code that showCamera passes to
     * CameraActivity, nothing is read from the result intent; the file returned by
     * zjzMakeImage(this) is processed as is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            1000 -> {
                if (data?.data == null) {
                    return
                }
                val imageUri = data.data ?: return
                val tmpImage = zjzMakeImage(this)
                // When decoding yields null, nothing is written and the empty temp file is still
                // passed on to preProcess. The stream is closed also when decoding fails.
                FileOutputStream(tmpImage).use { out ->
                    val bitmap = BitmapUtils.getBitmapFromContentUri(contentResolver, imageUri)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    bitmap?.recycle()
                }
                preProcess(tmpImage, R.string.need_realbum)
            }
            2000 -> {
                preProcess(zjzMakeImage(this), R.string.need_recamera)
            }
        }
    }

    /**
     * Passes the same file as both the source and the working image, so the copy saved in
     * preProcess2 is taken from that same path.
     */
    private fun preProcess(file: File, @StringRes error: Int) {
        launch {
            progress.show("正在处理...")
            preProcess2(file, file,error)
        }
    }

    /**
     * The album row is inserted first so that its id can name the album's files; it is deleted
     * again if zjzProcess.preProcess returns a nonzero code. error is the message resource shown
     * in that case, and it differs by where the image came from.
     */
    private fun preProcess2(ori: File, file: File, @StringRes error: Int) {
        ui {
            album = Album()
            album.photoSize = photoSize
            album.id = await {
                zjzDatabase.addAlbum(album)
            }
            val code = await {
                //图片压缩
                PhotoUtils.imageReduce(file)
                // The same zjzProcess instance serves every image, so it is closed before being
                // opened on the new file with the size's width and height in pixels.
                zjzProcess.close()
                zjzProcess.open(
                    file.absolutePath,
                    photoSize.wpx,
                    photoSize.hpx
                )
                //抠图
                val cut = imageProcess.Cut(file.absolutePath)
                // The alpha image is set only when the call returns Success and its success flag
                // is also true; otherwise preProcess runs without a mask.
                if (cut is DataResult.Success) {
                    if (cut.data.success) {
                        zjzProcess.setAlphaImage(cut.data.alphaImage.toByteArray())
                    }
                }
                zjzProcess.preProcess()
            }
            // On failure no files are copied and no colors are rendered; the toast uses the error
            // resource passed in.
            if (code != 0) {
                Logger.e("pre process:" + code)
                Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
                await { zjzDatabase.deleteAlbum(album) }
                progress.dismiss()
                return@ui
            }

            await {
                ori.copy(zjzAlbumImage(album.id.toString(), "yuantu"))
                // Renders one background file for each color currently in the adapter; if loadData
                // has not yet filled the list, no color files are made.
                for (color in photoColorAdapter.data) {
                    makeColor(album.id, color)
                }
            }
            // makeZjz is only called for sizes with a positive sizeId; ShowZjzActivity is started
            // either way.
            if (photoSize.sizeId > 0) {
                //生成证件照
                zjzViewModel.makeZjz(photoSize)
            }
            //进入证件照生成
            ShowZjzActivity.startActivity(applicationContext, photoSize, album)
            progress.dismiss()
        }
    }

    @SuppressLint("NoCorrespondingDeniedCallback,NoCorrespondingNeverAskAgainCallback")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the generated handler, which then calls showCamera or showAlbum
        // or one of the denied or never-ask-again callbacks below.
        onRequestPermissionsResult(
            requestCode, grantResults
        )
    }

    /**
     * Runs only through showCameraWithPermissionCheck once the camera permission is granted; 2000
     * is the request code that onActivityResult handles.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun showCamera() {
        CameraActivity.startActivity(this, 2000)
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() {
        Toast.makeText(
            this,
            R.string.permission_camera_denied,
            Toast.LENGTH_SHORT
        ).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {
        // Reuses the rationale dialog, but with NAAPermissionRequest, so "allow" opens the app's
        // settings page instead of asking again.
        showRationaleDialog(R.string.permission_camera_rationale, NAAPermissionRequest())
    }

    /**
     * Opens the gallery in single-select mode with at most one image. Each result is converted to
     * a JPEG temp file and processed the same way as in onActivityResult.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    ui {
                        for (media in result ?: emptyList()) {
                            var path: String
                            // Chooses the path: cutPath for a cropped but uncompressed image,
                            // sandboxPath or else path for an untouched image, and compressPath
                            // whenever the image was compressed. For example, an image that was
                            // both cropped and compressed uses compressPath.
                            if (media.isCut && !media.isCompressed) {
                                // 裁剪过
                                path = media.cutPath
                            } else if (!media.isCut && !media.isCompressed) {
                                // 原图
                                path = if (media.sandboxPath.isNullOrEmpty()) {
                                    media.path
                                } else {
                                    media.sandboxPath
                                }
                            } else {
                                // 压缩过
                                path = media.compressPath
                            }
                            val imageUri = if (path.startsWith("content://", true)) {
                                Uri.parse(path)
                            } else {
                                Uri.fromFile(path.toFile())
                            }
                            val tmpImage = zjzMakeImage(this@PhotoSizeInfoActivity)
                            FileOutputStream(tmpImage).use { out ->
                                val bitmap = BitmapUtils.getBitmapFromContentUri(
                                    contentResolver, imageUri
                                )
                                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                bitmap?.recycle()
                            }
                            preProcess(tmpImage, R.string.need_realbum)
                        }

                    }
                }

                override fun onCancel() {
                    toast("取消选择")
                }
            })
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForAlbum(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_album_rationale, request)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onAlbumDenied() {
        Toast.makeText(
            this,
            R.string.permission_album_denied,
            Toast.LENGTH_SHORT
        ).show()
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onAlbumNeverAskAgain() {
        showRationaleDialog(R.string.permission_album_rationale, NAAPermissionRequest())
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: allow calls
     * request.proceed() and deny calls request.cancel().
     */
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(this)
            .setPositiveButton(R.string.button_allow) { dialog, button -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { dialog, button -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }


    /**
     * Start and end colors that parse to the same value produce a solid background through
     * process; different values produce a gradient through processGradient. The output path is
     * built from the album id and the color id, so each color gets its own file within an album.
     */
    suspend fun makeColor( albumId: Long,photoColor: ZjzResponse.PhotoColor): File {
        val color0 = PhotoUtils.parseColor(photoColor.startColor)
        val color1 = PhotoUtils.parseColor(photoColor.endColor)
        val zjzFile = zjzAlbumColorImage(this,albumId, photoColor.colorId)
        if (color0 == color1) {
            zjzProcess.process(zjzFile.absolutePath, color0)
        } else {
            zjzProcess.processGradient(zjzFile.absolutePath, color0, color1)
        }
        return zjzFile
    }


    /**
     * Used when the user chose never to be asked again: proceed opens the system permission
     * settings for the app, and cancel does nothing.
     */
    inner class NAAPermissionRequest : PermissionRequest {
        override fun proceed() {
            PermissionUtils.toPermissionSetting(applicationContext)
        }

        override fun cancel() {

        }

    }

    /**
     * On API 30 and above, func runs only if all-files access is already granted. Otherwise a
     * dialog offers a button that opens the all-files-access settings screen, and func is not run,
     * so the user has to start the action again after granting access. Below API 30, func runs
     * directly.
     */
    private fun checkPermissionAndroid11(func: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                func()
            } else {
                val content = DialogPermission11Binding.inflate(layoutInflater)
                showMaterialDialog {
                    title(text = "手动授权")
                    message(text = "由于Android11对访问sdcard权限变更,需要您去授权[$appName][所有文件访问权限],我们才能正确的制作导出证件照.")
                    customView(view = content.root)
                    positiveButton(text = "授权") {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        startActivity(intent)
                    }
                    negativeButton(text = "取消")
                }
                content.tvAppName.text = appName
            }
        } else {
            func()
        }
    }
}
