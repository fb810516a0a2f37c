/*
 * Shows each banner page as an image whose drawable resource ID is the page's data. A null holder
 * or null data leaves the page unbound.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import com.dratalio.zsyte.xxx.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SplashBannerAdapter : BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int, pageSize: Int) {
        if (holder==null)return
        data?.let {
            holder.setImageResource(R.id.banner_img,it)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_splach_banner
    }
}
