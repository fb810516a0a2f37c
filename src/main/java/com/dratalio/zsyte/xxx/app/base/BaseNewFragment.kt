package com.dratalio.zsyte.xxx.app.base

import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseVbFragment
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 描述 ViewBinding Fragment 基类
 */
abstract class BaseNewFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>()
