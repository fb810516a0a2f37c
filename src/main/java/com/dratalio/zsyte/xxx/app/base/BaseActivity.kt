/*
 * Base for activities with a shared title bar: the bar is inflated from the title bar layout on
 * first use and handed to the helper base class as its title view.
 */
package com.dratalio.zsyte.xxx.app.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dratalio.zsyte.xxx.app.widget.CustomToolBar
import com.dratalio.zsyte.xxx.databinding.LayoutTitlebarViewBinding
import me.hgj.mvvmhelper.base.BaseVbActivity
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 描述 Activity 基类：showToolBar() 为 true 时，标题栏 mToolbar 放在内容上方
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVbActivity<VM, VB>() {

    /**
     * Lazy, so inflation waits until the bar is first read; while the activity is being
     * constructed it has no window whose inflater could be used.
     */
    val mToolbar: CustomToolBar by lazy { LayoutTitlebarViewBinding.inflate(layoutInflater).root }

    override fun getTitleBarView(): View = mToolbar
}
