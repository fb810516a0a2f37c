/*
 * Base for data-binding fragments: the helper base class asks initViewBinding for the binding, and
 * this inflates whatever layout the subclass returns from getLayoutId().
 */
package com.dratalio.zsyte.xxx.app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.mvvmhelper.base.BaseVbFragment
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 描述 DataBinding Fragment 基类：布局由 getLayoutId() 给出
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbFragment<VM, DB>() {

    abstract fun getLayoutId(): Int

    /**
     * attachToParent is false because the fragment framework adds the returned root to container
     * itself.
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): DB =
        DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
}
