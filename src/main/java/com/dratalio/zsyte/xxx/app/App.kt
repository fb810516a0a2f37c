package com.dratalio.zsyte.xxx.app

import android.app.Application
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.dratalio.zsyte.xxx.R
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.tencent.mmkv.MMKV
import me.hgj.mvvmhelper.base.MvvmHelper
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * Readies what the screens expect when they start: the helper library's application context,
 * MMKV, the HTTP client with the backend base URL setting, toasts, PictureSelector's app hook and
 * the AMap location privacy consent.
 */
class App : Application(), IApp {

    override fun onCreate() {
        super.onCreate()
        MvvmHelper.init(this)
        MMKV.initialize(this)
        RxHttpPlugins.init(OkHttpClient.Builder().build()).setDefaultDomain(getString(R.string.base_url))
        ToastUtils.init(this)
        PictureAppMaster.getInstance().app = this
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    override fun getAppContext(): Context = this

    override fun getPictureSelectorEngine(): PictureSelectorEngine? = null
}
