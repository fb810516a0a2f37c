package com.dratalio.zsyte.xxx

import android.widget.TextView
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashTest : AppTest() {

    @Test
    fun firstLaunchAgreeStoresFlagAndOpensMain() {
        val splash = launch(SplashActivity::class.java)
        val dialog = latestDialog()!!
        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        assertTrue(content.contains("《用户协议》") && content.contains("《隐私协议》"))
        click(dialog.findViewById(R.id.tvConfirm))
        assertFalse(mmkv.getBoolean("app_is_first_open", true))
        assertEquals("0", mmkv.getString("lon", ""))
        follow(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }
}
