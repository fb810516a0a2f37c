/*
 * Lists search history strings, each bound into tvSearchName of one item_search_history row.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvSearchName, item)
    }
}
