/*
 * Binds a grid of nullable image URLs into item_nine; a null entry shows a placeholder shape and
 * no delete icon, while a URL is loaded into the image.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R
import me.bzcoder.easyglide.EasyGlide.loadImage

class NineImageAdapter : BaseQuickAdapter<String?,BaseViewHolder>(R.layout.item_nine,null)
{
    override fun convert(holder: BaseViewHolder, item: String?) {
        if (item==null)
            holder.setImageResource(R.id.ivNine,R.drawable.shape_floorplan)
        else {
            val ivNine = holder.getView<AppCompatImageView>(R.id.ivNine)
            ivNine.loadImage(ivNine.context,item)
        }
        // The delete icon is hidden for the null placeholder and shown only over a loaded image.
        holder.setGone(R.id.ivDelete,item==null)
        holder.setVisible(R.id.ivDelete,item!=null)

    }
}
