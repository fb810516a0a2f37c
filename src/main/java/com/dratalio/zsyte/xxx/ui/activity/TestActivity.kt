/*
 * Test screen whose only setup gives the base toolbar the title 测试Fragment and a back action that
 * finishes the activity.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.initBack
import com.dratalio.zsyte.xxx.databinding.ActivityTestBinding
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 描述 测试Fragment
 */
class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {

    //标题
    private val titles = arrayOf("页面1", "页面2", "页面3")

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("测试Fragment") { finish() }
    }


}
