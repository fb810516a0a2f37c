/*
 * Agreement list screen: it uses the toolbar in its own layout and routes the back button and the
 * two agreement rows through one no-repeat click handler.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.databinding.ActivityAgreementBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity

/**
 * 协议列表: each row opens WebViewActivity with its mode (0 user agreement, 1 privacy).
 */
class AgreementActivity : BaseActivity<BaseViewModel, ActivityAgreementBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // ImmersionBar's titleBar pads the toolbar by the status bar height so the title is not
        // drawn under the status bar.
        ImmersionBar.with(this).titleBar(mBind.customToolbar).init()
        mBind.customToolbar.setCenterTitle("协议")
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // One handler serves all three views, and the when picks the action by which view was
        // clicked.
        setOnclickNoRepeat(mBind.btnBack, mBind.tvAgrrement, mBind.tvAgrrement2) {
            when (it) {
                mBind.btnBack -> finish()
                mBind.tvAgrrement -> toStartActivity(WebViewActivity::class.java, bundleOf("mode" to 0))
                mBind.tvAgrrement2 -> toStartActivity(WebViewActivity::class.java, bundleOf("mode" to 1))
            }
        }
    }

    /**
     * Returns the opposite of the base class's answer, since this screen brings its own
     * customToolbar in its layout.
     */
    override fun showToolBar() = !super.showToolBar()
}
