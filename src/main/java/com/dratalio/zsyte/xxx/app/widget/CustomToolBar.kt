package com.dratalio.zsyte.xxx.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.dratalio.zsyte.xxx.databinding.ToolbarLayoutCustomBinding

/**
 * Title bar of the screens: a Toolbar (its navigation area is the back button) with a centred
 * title, inflated from toolbar_layout_custom.
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBind = ToolbarLayoutCustomBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCenterTitle(titleStr: String) {
        mBind.toolbarTitle.text = titleStr
    }

    fun getBaseToolBar(): Toolbar {
        return mBind.toolBar
    }
}
