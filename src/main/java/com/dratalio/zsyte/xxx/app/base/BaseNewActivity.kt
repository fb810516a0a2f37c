package com.dratalio.zsyte.xxx.app.base

import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseVbActivity
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 描述 Activity 基类（无标题栏）
 */
abstract class BaseNewActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVbActivity<VM, VB>()
