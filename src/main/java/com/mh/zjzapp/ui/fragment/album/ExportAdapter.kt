/*
 * Binds each Album in an export list, returning early if it has no photo size: text shows the
 * size's name, pixel dimensions and size range, Glide loads the album image in its first color,
 * and a row of swatches shows every color. The caller's colorMap maps each color value to a
 * drawable resource for its swatch.
 */
package com.mh.zjzapp.ui.fragment.album

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.databinding.ItemExportBinding
import com.mh.zjzapp.util.PhotoUtils
import com.mh.zjzapp.util.zjzAlbumColorImage

class ExportAdapter constructor(
    private val colorMap: Map<Long, Int>,
) : BaseQuickAdapter<Album, ExportViewHolder>(R.layout.item_export) {

    override fun convert(holder: ExportViewHolder, item: Album) {
        val photoSize = item.photoSize ?: return

        holder.binding.run {
            name.setText(photoSize.name)
            px.text = "%sx%s px".format(photoSize.wpx, photoSize.hpx)
            size.text = PhotoUtils.size(photoSize.minSize, photoSize.maxSize)

            val context = root.context
            Glide.with(context)
                .load(
                    zjzAlbumColorImage(context, item.id, photoSize.getColors(0))
                )
                .into(image)

            // Square sizes, such as 300x300, use dp120 for both sides; every other ratio uses
            // dp120 wide and dp160 tall.
            if (photoSize.wpx == photoSize.hpx) {
                val size = context.resources.getDimensionPixelOffset(R.dimen.dp120)
                image.layoutParams = LinearLayout.LayoutParams(size, size)
            } else {
                val width = context.resources.getDimensionPixelOffset(R.dimen.dp120)
                val height = context.resources.getDimensionPixelOffset(R.dimen.dp160)
                image.layoutParams = LinearLayout.LayoutParams(width, height)
            }

            // Holders are recycled, so without this, swatches from an earlier item would pile up.
            colors.removeAllViews()
            photoSize.colorsList.forEach { clr ->
                val child = ImageView(context)
                child.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                val drawable = colorMap[clr]
                // A color missing from colorMap still adds an ImageView, just with no background.
                if (drawable != null) {
                    child.setBackgroundResource(drawable)
                }
                colors.addView(child)
            }
        }
    }
}
