/*
 * Hosts the fragment_four layout with TestViewModel and sets up the status bar with ImmersionBar,
 * using userHeadImg as the title bar.
 */
package com.dratalio.zsyte.xxx.ui.fragment

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseFragment
import com.dratalio.zsyte.xxx.databinding.FragmentFourBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel

class FourFragment : BaseFragment<TestViewModel, FragmentFourBinding>() {
    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once in initView, so the status-bar setup is reapplied
        // each time the fragment returns to the foreground.
        ImmersionBar.with(this).titleBar(mBind.userHeadImg).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_four
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


}
