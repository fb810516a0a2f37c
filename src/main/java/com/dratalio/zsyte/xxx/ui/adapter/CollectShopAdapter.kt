/*
 * Lists collected shops with load-more paging and a manager mode for picking several. convert
 * draws a row and writes false for that row's flag in selectMap. onItemClick either flips the flag
 * and its checkbox (manager mode) or opens shop details. isManager(Boolean) switches mode and
 * drops every flag. selectProductIdsList turns the true flags into shop_id values, so flags exist
 * only for rows that have been bound.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.data.response.ShopInfoEntity
import com.dratalio.zsyte.xxx.ui.activity.ShopDetailsActivity
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage
import me.hgj.mvvmhelper.ext.toStartActivity

class CollectShopAdapter : BaseQuickAdapter<ShopInfoEntity, BaseViewHolder>(R.layout.item_collect_shop,null),
    LoadMoreModule, OnItemClickListener
{
    // Selection flag per row position; every bind writes false, so a picked row that scrolls away
    // and is rebound comes back unpicked.
    var selectMap: HashMap<Int, Boolean> = HashMap()
    // Reused result: each call of selectProductIdsList clears and refills this same instance, so a
    // list returned earlier changes as well.
    var selectShopIds: ArrayList<String> = ArrayList()


    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: ShopInfoEntity) {
        selectMap[holder.layoutPosition] = false
        holder.setText(R.id.tvShopName, item.username)
            .setText(R.id.tvShopDistance, "${item.distance}km")
            .setImageResource(R.id.ivTag,if (isManager) R.drawable.checkbox_normal else R.mipmap.item_arrow_end_skip)
        val ivShop = holder.getView<AppCompatImageView>(R.id.ivShop)
        ivShop.loadRoundCornerImage(ivShop.context,item.avatar,10,0,R.drawable.shape_defalut_image)

    }

    private val FAST_CLICK_DELAY_TIME = 500 //连续操作时间间隔
    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tagView = view.findViewById<AppCompatImageView>(R.id.ivTag)
        if (isManager){
            // Relies on convert having stored a flag for this position; toggles in manager mode
            // skip the click debounce below.
            selectMap[position] = !selectMap[position]!!
            tagView.setImageResource(if (selectMap[position]!!) R.drawable.checkbox_select else R.drawable.checkbox_normal)
        }else{
            // Drops clicks within 500 ms of the last accepted one, e.g. clicks at 1000 ms and 1300
            // ms open details once; a dropped click does not move lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val bundle = Bundle()
            // Sends user_id, or shop_id when user_id is null or empty, always under the key
            // user_id.
            bundle.putString("user_id",if (data[position].user_id.isNullOrEmpty())data[position].shop_id else data[position].user_id)
            toStartActivity(ShopDetailsActivity::class.java, bundle)
        }
    }

    var isManager = false

    // Rebinds every row so the tag switches between checkbox and arrow; all selections are
    // dropped, those of rows off screen included.
    fun isManager(isFlage:Boolean) {
        this.isManager = isFlage
        selectMap.clear()
        notifyDataSetChanged()
    }

    /**
     * 获取选中的收藏店面id列表
     */
    fun selectProductIdsList(): List<String> {
        selectShopIds.clear()
        // Ids come in HashMap iteration order, not row order, and each key indexes data, so
        // positions must still match the current list.
        for ((key, value) in selectMap) {
            if (value) {
                Log.e("", "");
                selectShopIds.add(data[key].shop_id)
            }
        }
        Log.e("selectShopIds", "" + selectShopIds);
        return selectShopIds
    }

}
