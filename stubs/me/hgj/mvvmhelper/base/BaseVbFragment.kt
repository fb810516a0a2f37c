// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the fragment base that creates
// the ViewModel of the first type argument, inflates the binding of the second and loads its data
// on the first resume.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mBind: VB

    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    open fun onBindViewClick() {}

    /** The screen's start-up work, called once the view is created. */
    open fun onRequestSuccess() {}

    /** Called once, on the first resume after the view is created. */
    open fun lazyLoadData() {}

    /** A request of [mViewModel] failed. */
    open fun onRequestError(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }

    open fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(javaClass, inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = initViewBinding(inflater, container)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(javaClass, BaseViewModel::class.java))
        mViewModel.observeLoadStatus(viewLifecycleOwner, requireActivity()) { onRequestError(it) }
        initView(savedInstanceState)
        initObserver()
        onBindViewClick()
        onRequestSuccess()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
