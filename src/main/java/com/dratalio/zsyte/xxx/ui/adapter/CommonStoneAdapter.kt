/*
 * Lists goods with load-more paging and a manager mode for picking several, and remembers the last
 * clicked position. convert fills the row and resets its flag in selectMap to false. onItemClick
 * records the position, then either toggles the flag and checkbox (manager mode) or opens product
 * details with the whole item. isManager(Boolean) switches mode and clears all flags.
 * selectProductIdsList gathers ids of flagged rows into one reused list.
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
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.ui.activity.ProductDetailsActivity
import me.bzcoder.easyglide.EasyGlide.loadImage
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.toStartActivity

class CommonStoneAdapter : BaseQuickAdapter<CommonEntityItem, BaseViewHolder>(R.layout.item_common_stone, null),
    OnItemClickListener, LoadMoreModule
{

    var selectMap: HashMap<Int, Boolean> = HashMap()
    var selectShopIds: ArrayList<String> = ArrayList()


    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CommonEntityItem) {
        selectMap[holder.layoutPosition] = false
        holder.setText(R.id.tvStoneName, item.name)
            .setText(R.id.tvStoneClass, item.material_name.toString())
            .setText(R.id.tvStoneStock,"数量：${item.number}")
            .setText(R.id.tvStoneArea, if (item.price_type!=null && item.price_type.toInt() == 1) "面议" else "¥ ${item.price}/${item.unit_name}")
            .setText(R.id.tvStoneLocation, item.address_name)
            .setText(R.id.tvStoneLocationDistance, "${if (item.distance.isNullOrEmpty()) "0" else item.distance}km")
            .setImageDrawable(R.id.ivSelectTag,if (this.isManager) getDrawableExt(R.drawable.checkbox_white_normal) else null)
        val ivStone = holder.getView<AppCompatImageView>(R.id.ivStone)
        ivStone.loadImage(ivStone.context,item.image)
    }

    private val FAST_CLICK_DELAY_TIME = 500 //连续操作时间间隔
    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Updated on every click, including manager toggles and clicks the debounce drops.
        mSelectPosition = position
        val tagView = view.findViewById<AppCompatImageView>(R.id.ivSelectTag)
        if (isManager){
            // Needs the flag convert stored for this position; manager toggles are not debounced.
            selectMap[position] = !selectMap[position]!!
            tagView.setImageResource(if (selectMap[position]!!) R.drawable.checkbox_select else R.drawable.checkbox_white_normal)
        }else{
            // Ignores clicks less than 500 ms after the last accepted one; e.g. at 2000 ms and
            // 2400 ms only the first opens details.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val bundle = Bundle()
            // Passes the whole item as a Parcelable under good_detail rather than just its id.
            bundle.putParcelable("good_detail",data[position])
            toStartActivity(ProductDetailsActivity::class.java, bundle)
        }
    }

    var isManager = false

    fun isManager(isFlage:Boolean) {
        this.isManager = isFlage
        selectMap.clear()
        notifyDataSetChanged()
    }
    /**
     * 获取选中的商品id列表
     */
    fun selectProductIdsList(): List<String> {
        selectShopIds.clear()
        for ((key, value) in selectMap) {
            if (value) {
                Log.e("", "")
                (if (data[key].id.isNullOrEmpty()) data[key].goods_id else data[key].id)?.let { selectShopIds.add(it) }
            }
        }
        Log.e("selectShopIds", "" + selectShopIds);
        return selectShopIds
    }

    // Stays -1 until the first click; read back through getCurrentIndex.
    var mSelectPosition = -1


    fun getCurrentIndex():Int=mSelectPosition
}
