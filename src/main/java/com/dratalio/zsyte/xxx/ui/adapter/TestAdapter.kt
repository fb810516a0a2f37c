/*
 * Lists arbitrary items as buttons labelled with each item's toString(). LoadMoreModule adds the
 * library's load-more support to this adapter.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratalio.zsyte.xxx.R

class TestAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_test), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {

        holder.setText(R.id.item_test_button, item.toString())

    }

}
