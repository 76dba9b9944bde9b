/*
 * Shows the exported albums from the database in a list and reloads them each time the fragment
 * resumes. initView builds the adapter from the view model's color map with an empty view. Tapping
 * a row opens ShowZjzActivity, and a long press asks for confirmation before deleting. Both the
 * resume path and the delete path end in loadDatabase, which runs findAlbumExport inside await and
 * replaces the adapter's whole list.
 */
package com.mh.zjzapp.ui.fragment.album

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.await
import com.api.common.categories.launch
import com.mh.zjzapp.R
import com.mh.zjzapp.database.ZjzDatabase
import com.mh.zjzapp.databinding.FragmentExportBinding
import com.mh.zjzapp.databinding.ListEmptyViewBinding
import com.mh.zjzapp.ui.activity.ShowZjzActivity
import com.mh.zjzapp.util.deleteColorImage
import com.mh.zjzapp.viewmodel.ZjzViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExportFragment : Hilt_ExportFragment() {

    /**
     * newInstance puts the export flag into the arguments bundle, and loadDatabase queries only
     * when arguments is non-null, so a fragment built without it shows no rows.
     */
    companion object {
        const val ARGUMENTS_EXPORT = "ARGUMENTS_EXPORT"

        @JvmStatic
        fun newInstance(export: Boolean): ExportFragment {
            val fragment = ExportFragment()
            val bundle = Bundle().apply {
                putBoolean(ARGUMENTS_EXPORT, export)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var zjzDatabase: ZjzDatabase

    val zjzViewModel: ZjzViewModel by viewModels()

    /**
     * loadDatabase reads this, so a load that runs before initView has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exportAdapter: ExportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reloading on every resume picks up albums that changed while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun initView(binding: FragmentExportBinding) {
        exportAdapter = ExportAdapter(zjzViewModel.colorMap())
        val root = ListEmptyViewBinding.inflate(layoutInflater).root
        exportAdapter.setEmptyView(root)
        binding.recyclerView.adapter = exportAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        exportAdapter.run {
            addChildClickViewIds(R.id.itemRoot)
            addChildLongClickViewIds(R.id.itemRoot)
            setOnItemChildClickListener { adapter, view, position ->
                val album = exportAdapter.data[position]
                // A tap on an album whose photoSize is null does nothing.
                album.photoSize?.let {
                    ShowZjzActivity.startActivity(
                        requireContext(),
                        it,
                        album
                    )
                }
            }
            setOnItemChildLongClickListener { adapter, view, position ->
                val album = exportAdapter.data[position]
                MaterialDialog(requireActivity()).show {
                    lifecycleOwner(this@ExportFragment)
                    title(text = "提示")
                    message(text = "删除后不可恢复, 是否删除?")
                    positiveButton(text = "删除") {
                        // The row and the album's color image are both removed inside one await,
                        // and then the list is read again from the database.
                        launch {
                            await {
                                zjzDatabase.deleteAlbum(album)
                                this@show.context.deleteColorImage(album.id)
                            }
                            loadDatabase()
                        }
                    }
                    negativeButton(text = "取消") {

                    }
                }
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    override fun loadData() {
        launch {
            loadDatabase()
        }
    }

    suspend fun loadDatabase() {
        arguments?.run {
            getBoolean(ARGUMENTS_EXPORT, false)
            val data = await { zjzDatabase.findAlbumExport() }
            exportAdapter.setList(data)
        }
    }
}
