/*
 * Toolbar extension that fills the centred title, puts a back arrow in the Toolbar's navigation
 * slot and wires its click to the caller.
 */
package com.dratalio.zsyte.xxx.app.ext

import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar

/**
 * 设置居中标题和返回按钮，点击返回按钮调用 onBack
 */
fun CustomToolBar.initBack(titleStr: String, onBack: (toolbar: CustomToolBar) -> Unit): CustomToolBar {
    setCenterTitle(titleStr)
    getBaseToolBar().setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    // onBack receives this same toolbar, which is also returned for chaining.
    getBaseToolBar().setNavigationOnClickListener { onBack(this) }
    return this
}
