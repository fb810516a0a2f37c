/*
 * Shows each ItemScalp as a text row and highlights one selected row. notifyData stores the chosen
 * index and redraws every row so convert can recolour them.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.data.response.ItemScalp
import me.hgj.mvvmhelper.ext.getColorExt

class ScalpAdapter : BaseQuickAdapter<ItemScalp, BaseViewHolder>(R.layout.item_scalp) {

    /**
     * -1 matches no bound row, so nothing is highlighted until notifyData is called.
     */
    private var mSelectPosition = -1

    override fun convert(holder: BaseViewHolder, item: ItemScalp) {

        val view = holder.getView<AppCompatTextView>(R.id.tvScalpName)
        // Shows the name, or the price when the name is null or empty.
        view.text = if (item.name.isNullOrEmpty()) item.price else item.name
        view.setTextColor(if (mSelectPosition == holder.layoutPosition) getColorExt(R.color.theme_color) else getColorExt(R.color.txt_color))
        view.isPressed = mSelectPosition == holder.layoutPosition

    }

    fun notifyData(index: Int) {
        mSelectPosition = index
        notifyDataSetChanged()
    }

}
