/*
 * Defines an empty fragment bound to FragmentBoutiqueBinding and TestViewModel. initView does
 * nothing, and newInstance attaches an empty arguments Bundle, so param1 and param2 are never set
 * and stay null.
 */
package com.dratalio.zsyte.xxx.ui.fragment

import android.os.Bundle
import com.dratalio.zsyte.xxx.databinding.FragmentBoutiqueBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.base.BaseVbFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BoutiqueFragment : BaseVbFragment<TestViewModel, FragmentBoutiqueBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    companion object {
        fun newInstance() =
            BoutiqueFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

}
