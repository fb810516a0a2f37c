/*
 * Shows each ItemScalp as one text row in item_scalp, using its name or, when the name is null or
 * empty, its price instead.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.data.response.ItemScalp

class AttributeAdapter : BaseQuickAdapter<ItemScalp, BaseViewHolder>(R.layout.item_scalp,null) {
    override fun convert(holder: BaseViewHolder, item: ItemScalp) {
        holder.getView<AppCompatTextView>(R.id.tvScalpName).text=if (item.name.isNullOrEmpty()) item.price else item.name
    }
}
