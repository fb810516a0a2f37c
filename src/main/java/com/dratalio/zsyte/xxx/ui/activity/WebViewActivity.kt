/*
 * Shows one of two agreement pages in a WebView, chosen by the "mode" extra that SplashActivity's
 * links put in the bundle. The same mode value picks both the toolbar title and the html path, and
 * the back button finishes the activity.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.databinding.ActivityWebViewBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

/**
 * 描述 Web页面
 */
class WebViewActivity : BaseActivity<TestViewModel, ActivityWebViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(mBind.customToolbar).init()
        // A missing extra reads as 0, the user agreement; any non-zero value is treated as the
        // privacy page.
        val agreement = intent.getIntExtra("mode", 0)

        mBind.customToolbar.setCenterTitle(if (agreement == 0) "用户协议" else "隐私协议")

        val web = mBind.webview
        val webSetting = web.settings
        webSetting.domStorageEnabled = true
        //启用支持JavaScript
        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true //将图片调整到适合webView的大小
        webSetting.databaseEnabled = true

        //设置js是否可以自动打开窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        //设置是否支持缩放
        webSetting.builtInZoomControls = true
        web.settings.displayZoomControls = false
        web.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        web.isScrollbarFadingEnabled = false
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT //默认缓存模式
        // Mode 0 loads privcay.html under the 用户协议 title; any other mode loads privcay2.html under
        // 隐私协议.
        val path = if (agreement == 0) "privcay.html" else "privcay2.html"

        val url = "http://agreements.example/" + path
        web.loadUrl(url)


    }



    override fun onBindViewClick() {
        super.onBindViewClick()
        // The click goes through setOnclickNoRepeat, and btnBack is the only view the when
        // handles.
        mBind.run { setOnclickNoRepeat(btnBack, onClick = { view ->
            when(view){
                btnBack->{
                    finish()
                }

            }
        })  }
    }

    /**
     * Inverts whatever the base class returns, so this screen's toolbar setting is the opposite of
     * the base default.
     */
    override fun showToolBar() = super.showToolBar().not()

}
