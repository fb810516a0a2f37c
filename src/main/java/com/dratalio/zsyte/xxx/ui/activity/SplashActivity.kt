/*
 * Splash screen that, once the base activity reports onRequestSuccess, chooses between the
 * agreement flow and a one-shot location fix. The "app_is_first_open" flag in mmkv picks the
 * branch. While the flag is true, which is its default, the agreement dialog shows; the confirm
 * button there or in the follow-up reminder clears the flag, writes "0" for lon and lat and opens
 * MainActivity. Once the flag is false, initLocation builds the AMap client, and its listener
 * stores the fix before opening MainActivity. onDestroy stops and releases the client.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.GsonUtil
import com.dratalio.zsyte.xxx.app.util.SpannableStringUtils
import com.dratalio.zsyte.xxx.data.response.LocationEntity
import com.dratalio.zsyte.xxx.databinding.ActivitySplashBinding
import com.zhpan.bannerview.BannerViewPager
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    private var mViewPager: BannerViewPager<Int>? = null
    private var needCheckBackLocation = false //是否需要检测后台定位权限
    private val BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION" //后台定位权限

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null


    /**
     * The flag defaults to true, so a fresh install with nothing stored takes the agreement
     * branch. initLocation must run before startLocation, and the safe call starts nothing if the
     * client was never built.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        val isFirstOpen = mmkv.getBoolean("app_is_first_open", true)
        if (isFirstOpen) {
            showDilaog()
        } else {
            initLocation()
            locationClient?.startLocation()

        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Puts a translucent navigation bar on API 19 and up; older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        mmkv.getBoolean("app_is_first_open", true)
        mBind.splashImage.visible()//一张启动图
        mBind.splashBanner.gone()
        // This click only clears the flag and opens nothing itself, so the next onRequestSuccess
        // takes the location branch.
        mBind.splashJoin.setOnClickListener { mmkv.putBoolean("app_is_first_open", false) }

    }

    //跳转至主页面
    private fun jumpToMainActivity() {
        // Calling finish() after starting MainActivity takes the splash off the back stack, so
        // Back on the main page does not return here. This is reached from the location listener,
        // the construction failure path and both confirm buttons.
        toStartActivity(MainActivity::class.java)
        finish()
    }


    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // High-accuracy mode with Wi-Fi scanning lets the single fix draw on both satellite and
        // network sources.
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式为高精度模式
        mOption.interval = 2000 //设置定位间隔为2秒
        mOption.isOnceLocation = true //设置为单次定位
        mOption.isWifiScan = true //开启wifi扫描
        return mOption
    }

    override fun onDestroy() {
        super.onDestroy()

        // The client is stopped before it is destroyed; both fields are then nulled, so any later
        // safe call on them does nothing.
        locationClient?.stopLocation()//停止定位
        locationClient?.onDestroy()//销毁定位客户端。
        if (null != locationClient) {
            locationClient = null
            locationOption = null
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        //初始化client
        try {
            // Construction is wrapped because it can throw. On failure no location is started and
            // the main page opens with the coordinates already stored.
            locationClient = AMapLocationClient(appContext)
            locationOption = getDefaultOption()

            locationClient!!.setLocationOption(locationOption)
            // 设置定位监听
            locationClient!!.setLocationListener { amapLocationEvent: AMapLocation ->
                val locationEntity = GsonUtil.fromJson(amapLocationEvent.toStr(), LocationEntity::class.java)
                mmkv.putString("lon", locationEntity.lon)
                mmkv.putString("lat", locationEntity.lat)
                jumpToMainActivity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            jumpToMainActivity()
        }
    }

    /*用户协议*/
    private fun showDilaog() {
        // Builds the first-run agreement dialog; the isShowing guard avoids calling show() on a
        // dialog that is already visible.
        val dialog = DialogUtil {
            setPContext(this@SplashActivity)
            setContentView(R.layout.dialog_personal_info_reminder)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        if (!dialog.isShowing) dialog.show()

        // The layout must contain tvContent, because with() takes no null TextView.
        SpannableStringUtils.with(dialog.findViewById<TextView>(R.id.tvContent))
            .append("我们通过").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append("《用户协议》").setFontSize(12, true).setForegroundColor(getColorExt(R.color.theme_color)).setClickSpan(
                getColorExt(R.color.theme_color),
                false
            ) {
                // Each agreement link opens WebViewActivity with mode 0 for 用户协议 or mode 1 for
                // 隐私协议, and the dialog is not dismissed.
                val bundle = Bundle()
                bundle.putInt("mode", 0)
                toStartActivity(WebViewActivity::class.java, bundle)
            }.append("和").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append("《隐私协议》").setFontSize(12, true).setForegroundColor(getColorExt(R.color.theme_color)).setClickSpan(
                getColorExt(R.color.theme_color),
                false
            ) {
                val bundle = Bundle()
                bundle.putInt("mode", 1)
                toStartActivity(WebViewActivity::class.java, bundle)
            }
            .append("，帮助您了解我们为您提供方的服务、我们如何处理个人信息以及您享有享有的权利。我们严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。我们重视青少年/儿童的个人信息保护，若您是未满18周岁的未成年人，请在监护人的指导下阅读以上协议。点击'同意按钮，表示您已知情并同意以上协议和约定。\n\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append(" 1.为了保障软件的安全运行和数据展示，我们需要首页申请获取收集定位和读取手机状态等权限，用于查看当前位置所对应的附近产品信息，以及对应的距离。\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.theme_color))
            .append(" 2.为了保障软件的安全运行和账户的安全，我们会申请收集您的设备信息、ip地址、mac地址。\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append(" 3.上传或拍摄图片、视频，需要使用您的存储、相机、麦克风权限。\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .create()

        // Declining dismisses this dialog and opens a second reminder, with the flag still true.
        // If the layout has no tvCancel, the let block is skipped and no handler is set.
        dialog.findViewById<AppCompatTextView>(R.id.tvCancel)?.let {
            it.setOnClickListener {
                dialog.dismiss()
                showReminderPopup()
            }
        }

        dialog.findViewById<AppCompatButton>(R.id.tvConfirm)?.let {
            it.setOnClickListener {
                dialog.dismiss()
                // Agreeing skips location on this run: lon and lat are set to "0" so the main page
                // finds values, and the cleared flag sends the next launch through initLocation.
                mmkv.putBoolean("app_is_first_open", false)
                mmkv.putString("lon","0")
                mmkv.putString("lat", "0")
                jumpToMainActivity()
            }
        }


    }


    /**
     * Shown after declining, with the same two link spans. Its cancel finishes the splash without
     * writing the flag, so the next launch shows the agreement again.
     */
    private fun showReminderPopup() {
        val dialog = DialogUtil {
            setPContext(this@SplashActivity)
            setContentView(R.layout.dialog_reminder)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        if (!dialog.isShowing) dialog.show()
        SpannableStringUtils.with(dialog.findViewById<TextView>(R.id.tvContent))
            .append("如果您不同意").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append("《用户协议》").setFontSize(12, true).setForegroundColor(getColorExt(R.color.theme_color)).setClickSpan(
                getColorExt(R.color.theme_color),
                false
            ) {
                val bundle = Bundle()
                bundle.putInt("mode", 0)
                toStartActivity(WebViewActivity::class.java, bundle)

            }.append("和").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append("《隐私协议》").setFontSize(12, true).setForegroundColor(getColorExt(R.color.theme_color)).setClickSpan(
                getColorExt(R.color.theme_color),
                false
            ) {
                val bundle = Bundle()
                bundle.putInt("mode", 1)
                toStartActivity(WebViewActivity::class.java, bundle)

            }.append("很遗憾我们将无法为您提供服务。您需要同意以上协议后，才能使用石帮帮。\n\n\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append(" 我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .create()


        dialog.findViewById<AppCompatTextView>(R.id.tvCancel)?.let {
            it.setOnClickListener {
                dialog.dismiss()

                finish()

            }
        }

        dialog.findViewById<AppCompatButton>(R.id.tvConfirm)?.let {
            it.setOnClickListener {
                dialog.dismiss()
                // These are the same writes as the first dialog's confirm, so accepting from
                // either dialog leaves the same stored state.
                mmkv.putBoolean("app_is_first_open", false)
                mmkv.putString("lon","0")
                mmkv.putString("lat", "0")
                jumpToMainActivity()
            }
        }
    }

    /**
     * Returns false, so the base activity is told not to show its toolbar here.
     */
    override fun showToolBar() = false
}
