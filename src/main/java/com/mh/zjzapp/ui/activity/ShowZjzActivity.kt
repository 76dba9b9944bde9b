/*
 * Displays the finished photo of one Album at one PhotoSize, lets the user switch between its
 * background colours, and exports or shares every colour version. startActivity packs the
 * PhotoSize as bytes and the Album as a Serializable; initView unpacks them and wires the size
 * labels, colour list and tab bar, and loadData fills the colour list. The check list is shared
 * with ChangePhotoColorAdapter and is index-parallel to its data. Export and share first ask
 * zjzViewModel.hasFeature; if that fails and App.showGG() is false they open ShopActivity, and
 * onActivityResult retries the action when it returns.
 */
package com.mh.zjzapp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.checkSdcardPermission
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.shareFiles
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.BaseActivity
import com.api.common.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.mh.zjzapp.App
import com.mh.zjzapp.R
import com.mh.zjzapp.database.ZjzDatabase
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.databinding.ActivityShowZjzBinding
import com.mh.zjzapp.feature.ZjzFeature
import com.mh.zjzapp.feature.ZjzFeature.FREE
import com.mh.zjzapp.ui.adapter.ChangePhotoColorAdapter
import com.mh.zjzapp.util.PhotoUtils
import com.mh.zjzapp.util.flexboxItemDecoration
import com.mh.zjzapp.util.flexboxLayoutManager
import com.mh.zjzapp.util.scanImageFile
import com.mh.zjzapp.util.tabItem
import com.mh.zjzapp.util.zjzAlbumColorImage
import com.mh.zjzapp.util.zjzExportImage
import com.mh.zjzapp.util.zjzSharedImage
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.orhanobut.logger.Logger
import com.zjz.msg.ZjzResponse.PhotoColor
import com.zjz.msg.ZjzResponse.PhotoSize
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ShowZjzActivity : BaseActivity<ActivityShowZjzBinding>() {

    companion object {

        const val EXTRA_PHOTO_SIZE = "EXTRA_PHOTO_SIZE"

        const val EXTRA_ALBUM = "EXTRA_ALBUM"

        /**
         * PhotoSize travels as its serialized byte array, which PhotoSize.parseFrom in initView
         * turns back into an object. NEW_TASK is added so that a Context which is not an Activity
         * can also start this screen.
         */
        fun startActivity(context: Context, photoSize: PhotoSize, album: Album) {
            val intent = Intent(context, ShowZjzActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_SIZE, photoSize.toByteArray())
            intent.putExtra(EXTRA_ALBUM, album)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var zjzDatabase: ZjzDatabase

    /**
     * photoSize and album are assigned in initView. loadData, the colour click handler and the
     * export and share paths all read them, so these paths must not run before initView.
     */
    lateinit var photoSize: PhotoSize
    lateinit var album: Album
    lateinit var photoColorAdapter: ChangePhotoColorAdapter

    val zjzViewModel: ZjzViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    lateinit var navigationController: NavigationController
    /**
     * Holds one selection flag per colour, at the same index as the adapter item; true marks the
     * colour now shown. loadData appends the flags, and the adapter receives this same list
     * instance.
     */
    val check = mutableListOf<Boolean>()

    override fun initView(binding: ActivityShowZjzBinding) {
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        photoSize = PhotoSize.parseFrom(intent.getByteArrayExtra(EXTRA_PHOTO_SIZE))
        album = intent.getSerializableExtra(EXTRA_ALBUM) as Album
        title = photoSize.name
        showBack()
        // Square sizes get a fixed 300dp by 300dp preview frame. Other sizes keep the layout
        // parameters from the XML.
        if (photoSize.wpx == photoSize.hpx) {
            binding.showPhotoSize.root.layoutParams = RelativeLayout.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.dp300),
                resources.getDimensionPixelOffset(R.dimen.dp300)
            )
        }
        // The top label shows the width in pixels and the right label shows the height.
        binding.showPhotoSize.topText.text = String.format("%spx", photoSize.wpx)
        binding.showPhotoSize.rightText.text = String.format("%s px", photoSize.hpx)


        photoColorAdapter =
            ChangePhotoColorAdapter(check)
        binding.changeBackgroundColor.recyclerView.adapter = photoColorAdapter

        binding.changeBackgroundColor.recyclerView.addItemDecoration(flexboxItemDecoration())
        binding.changeBackgroundColor.recyclerView.layoutManager = flexboxLayoutManager()

        photoColorAdapter.addChildClickViewIds(R.id.itemRoot)
        // Tapping a colour loads that album's image for that colorId, then sets only the tapped
        // flag to true. For example, a tap on position 2 of 4 gives false, false, true, false.
        // notifyDataSetChanged is called so that every row redraws its mark.
        photoColorAdapter.setOnItemChildClickListener { adapter, _, position ->
            val photoColor: PhotoColor = adapter.getItem(position) as PhotoColor
            showZjzImage(zjzAlbumColorImage(this, album.id, photoColor.colorId))


            for (index in check.indices) {
                check[index] = position == index
            }
            photoColorAdapter.notifyDataSetChanged()
        }


        // The tab listener acts only when the index changes. Each index shows one of the
        // changeBackground and beauty panels and hides the other.
        navigationController = binding.tab.custom()
            .addItem(tabItem(R.drawable.ic_color_lens_24px, R.string.title_background_color))
            .build().apply {
                addTabItemSelectedListener(object : OnTabItemSelectedListener {
                    override fun onSelected(index: Int, old: Int) {
                        if (index != old) {
                            when (index) {
                                0 -> {
                                    binding.changeBackground.visibility = VISIBLE
                                    binding.beauty.visibility = GONE
                                }
                                1 -> {
                                    binding.changeBackground.visibility = GONE
                                    binding.beauty.visibility = VISIBLE
                                }
                            }
                        }
                    }

                    override fun onRepeat(index: Int) {

                    }


                })
            }
        // The listener only reacts to later selections, so the starting visibility is set directly
        // here.
        binding.changeBackground.visibility = VISIBLE
        binding.beauty.visibility = GONE
    }

    /**
     * Keeps the order of photoSize.colorsList. For each colorId it scans all local colours and
     * keeps a match only if PhotoUtils.isSupportColor accepts its name, appending one false flag
     * per kept colour. For example, colorsList [3, 1] with both supported locally gives
     * photoColors [3, 1] and check [true, false]. A colorId listed twice is added twice. With no
     * match, no image is loaded and the adapter is given an empty list. On an error, a toast is
     * shown instead.
     */
    override fun loadData() {
        launch {
            val data = zjzViewModel.localColors()
            when (data) {
                is DataResult.Success -> {
                    val photoColors = mutableListOf<PhotoColor>()
                    photoSize.colorsList.forEach { colorId ->
                        data.data.colorsList.forEach { photoColor ->
                            if (colorId == photoColor.colorId) {
                                if (PhotoUtils.isSupportColor(photoColor.name)) {
                                    photoColors.add(photoColor)
                                    check.add(false)
                                }
                            }
                        }
                    }

                    // The first colour is preselected so that the flag matches the image loaded
                    // just below.
                    if (check.isNotEmpty()) {
                        check[0] = true
                    }

                    if (photoColors.isNotEmpty()) {
                        showZjzImage(
                            zjzAlbumColorImage(
                                this@ShowZjzActivity,
                                album.id,
                                photoColors[0].colorId
                            )
                        )
                    }
                    photoColorAdapter.setList(photoColors)
                }
                is DataResult.Error -> {
                    data.toast(applicationContext)
                }
            }
        }
    }

    fun showZjzImage(file: File) {
        requireBinding {
            Glide.with(this).load(file).into(it.showPhotoSize.image)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The export and share menu items both lead into the feature checks below, and the result of
     * super is returned in either case.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_export) {
            exportImageFile()
        } else if (item.itemId == R.id.menu_share) {
            shareImageFile()
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from ShopActivity resumes anything. Codes 1000 and 3000 are the
        // request codes passed by exportImageFile and shareImageFile.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Returning from the shop: 1000 continues the export, 3000 continues the share
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            exportImageFile()
        } else if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            shareImageFile()
        }
    }


    /**
     * Runs only after checkSdcardPermission(true) calls back. If hasFeature succeeds, its feature
     * is used; on an error it continues as FREE when showGG() is true, and otherwise opens
     * ShopActivity with code 1000. An application context that is not App throws.
     */
    private fun exportImageFile() {
        checkSdcardPermission(true) {
            ui {
                val application = applicationContext
                if (application is App) {
                    val result = zjzViewModel.hasFeature()
                    if (result is DataResult.Success) {
                        exportImageFileSuccess(result)
                    } else if (result is DataResult.Error) {
                        if (application.showGG()) {
                            exportImageFileSuccess(DataResult.Success(FREE))
                        } else {
                            ShopActivity.startActivityForResult(
                                activity,
                                1000,
                                photoSize
                            )
                        }
                    }
                } else {
                    throw IllegalArgumentException("不能强制转换")
                }
            }
        }
    }

    /**
     * Each colour in the adapter is resized from its album image into a new export target, within
     * photoSize.minSize to maxSize, inside await. The targets are then passed to scanImageFile. A
     * non-FREE feature is reported through userFeatureUse. album.pay is then set to true and saved
     * before the progress dialog closes.
     */
    private suspend fun exportImageFileSuccess(has: DataResult.Success<ZjzFeature>) {
        progressDialog.run {
            cancelOnTouchOutside(false)
            show("正在处理...")
        }
        val allFile = mutableListOf<File>()
        photoColorAdapter.data.forEach {
            val target = zjzExportImage(photoSize.name)
            val file = zjzAlbumColorImage(this, album.id, it.colorId)
            await {
                PhotoUtils.changeImageFileSize(
                    file,
                    target,
                    photoSize.minSize,
                    photoSize.maxSize
                )
            }
            allFile.add(target)
        }
        // The scan result is not needed
        scanImageFile(allFile) { path, uri ->

        }
        if (has.data != FREE) {
            val feature = has.data.feature
            Logger.i(userViewModel.userFeatureUse(feature).toString())
        }
        album.pay = true
        await {
            zjzDatabase.updateAlbum(album)
        }
        progressDialog.dismiss()
        delay(200)
        val dialog = MaterialDialog(activity)
        // The no-argument call is used only to find the export folder. That folder's name is shown
        // in the success message so the user can find the images.
        val fileExport = zjzExportImage()
        val parentFile = fileExport.parentFile
        val parentFileName = parentFile?.nameWithoutExtension


        dialog.title(null, "导出成功")
        dialog.message(null, "请到 系统相册->其他相册->$parentFileName 查看")
        dialog.positiveButton(null, "确定") {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Follows the same feature and shop logic as exportImageFile but asks for no storage
     * permission and uses request code 3000. It runs inside launch rather than the permission
     * callback.
     */
    private fun shareImageFile() {
        launch {
            val application = applicationContext
            if (application is App) {
                val result = zjzViewModel.hasFeature()
                if (result is DataResult.Success) {
                    shareImageFileSuccess(result)
                } else if (result is DataResult.Error) {
                    if (application.showGG()) {
                        shareImageFileSuccess(DataResult.Success(FREE))
                    } else {
                        ShopActivity.startActivityForResult(
                            activity,
                            3000,
                            photoSize
                        )
                    }
                }
            } else {
                throw IllegalArgumentException("不能强制转换")
            }
        }
    }

    /**
     * Resizes every colour image into zjzSharedImage targets with the same size limits as export,
     * then shows a toast and hands the files to shareFiles. Feature usage and album.pay are
     * recorded after the share starts, and only then is the progress dialog dismissed.
     */
    private suspend fun shareImageFileSuccess(has: DataResult.Success<ZjzFeature>) {
        progressDialog.run {
            cancelOnTouchOutside(false)
            show("正在处理...")
        }
        val allFile = mutableListOf<File>()
        photoColorAdapter.data.forEach {
            val target = zjzSharedImage(photoSize.name)
            val file = zjzAlbumColorImage(this, album.id, it.colorId)
            await {
                PhotoUtils.changeImageFileSize(
                    file,
                    target,
                    photoSize.minSize,
                    photoSize.maxSize
                )
            }
            allFile.add(target)
        }


        toast("请选择微信分享")
        shareFiles(allFile)

        if (has.data != FREE) {
            val feature = has.data.feature
            Logger.i(userViewModel.userFeatureUse(feature).toString())
        }

        album.pay = true
        await {
            zjzDatabase.updateAlbum(album)
        }
        progressDialog.dismiss()
    }


}
