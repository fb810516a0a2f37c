/*
 * Hosts a ViewPager2 whose pages are switched only by a bottom navigation bar. When
 * onRequestSuccess runs, it requests the scalp list, builds a one-shot AMap location client and
 * decides whether to ask for location permission. MMKV flags carry that decision across launches:
 * permission_intro gates the explanatory dialog, location records that the user accepted it, and
 * is_permissions records a later denial. locationClient is assigned in onRequestSuccess before any
 * path that can call startLocation, and location fixes and the observed scalp list are written
 * back into MMKV as strings.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseNewActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.GsonUtil
import com.dratalio.zsyte.xxx.app.util.SpannableStringUtils
import com.dratalio.zsyte.xxx.data.response.LocationEntity
import com.dratalio.zsyte.xxx.databinding.ActivityMainBinding
import com.dratalio.zsyte.xxx.ui.adapter.MainAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.getColorExt

class MainActivity : BaseNewActivity<TestViewModel, ActivityMainBinding>() {

    var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    val BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    override fun onResume() {
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.mainViewPager.adapter = MainAdapter(this)
        // The limit equals the adapter's item count, so every page stays created instead of being
        // rebuilt when the user switches tabs.
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        //禁止用户滑动
        mBind.mainViewPager.isUserInputEnabled = false
        // Returning true lets the bar highlight the tapped item; any id other than the two handled
        // here leaves the current page unchanged.
        mBind.mainNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigationRead -> mBind.mainViewPager.setCurrentItem(0, false)
                R.id.navigationPaper -> mBind.mainViewPager.setCurrentItem(1, false)
            }
            true
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission is serialized with Gson and overwrites the previous scalp_list entry, so
        // only the latest list is kept.
        mViewModel.scalpData.observe(this) {
            Log.e("initObserver", "${it}")
            mmkv.putString("scalp_list", Gson().toJson(it))
        }
    }

    //声明AMapLocationClient类对象
    private lateinit var locationClient: AMapLocationClient

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.getScalpList()
        // The client is created here rather than in initView, because the dialog and the
        // PermissionX callbacks below call startLocation on it.
        locationClient = AMapLocationClient(this)
        locationClient.setLocationOption(getDefaultOption())
        //设置定位监听
        locationClient.setLocationListener { location ->
            val locationStr = "定位结果：${location.toStr()}"
            println(locationStr)
            // The fix is read by turning toStr() text back into JSON as a LocationEntity, and its
            // lon and lat are stored as strings.
            val baseLocation = GsonUtil.fromJson(location.toStr(),LocationEntity::class.java)
            mmkv.putString("lon",baseLocation.lon)
            mmkv.putString("lat",baseLocation.lat)

        }
        // On the first run the intro dialog decides everything; afterwards the permission request
        // repeats only when the intro was accepted and no later denial was recorded.
        if (!mmkv.getBoolean("permission_intro", false)) {
            showPermissionIntro()
        } else {
            //判断是不是刚安装时就同意了权限
            val location = mmkv.getBoolean("location", false)
            val isPermission = mmkv.getBoolean("is_permissions", false)
            // Example: the user accepts the intro, then denies the system prompt on a later
            // launch, so is_permissions becomes true and later launches skip the request. After a
            // grant the flag stays false, so every launch asks again and starts locating.
            if (location && !isPermission) {
                PermissionX.init(this).permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ).request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        mmkv.putBoolean("is_permissions", false)
                        locationClient.startLocation()
                    } else {
                        mmkv.putBoolean("is_permissions", true)
                    }
                }
            }
        }

    }


    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位间隔,单位毫秒
        mOption.interval = 2000
        //设置只定位一次
        mOption.isOnceLocation = true
        return mOption
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped before it is destroyed, so no fix is delivered after the activity
        // is gone.
        locationClient.stopLocation()
        locationClient.onDestroy()
    }

    fun showPermissionIntro() {
        val dialog = DialogUtil {
            pContext = this@MainActivity
            setContentView(R.layout.dialog_permission)
            forGravity(Gravity.CENTER)//居中显示
            animations = R.style.DialogIOSAnim//IOS动画
            cancelableOnTouchOutside = false//触摸边缘是否可关闭
        }
        // Fills tvContent with four numbered paragraphs after a heading, each at size 12 in
        // txt_color.
        SpannableStringUtils.with(dialog.findViewById<AppCompatTextView>(R.id.tvContent)).append("为了更好的给你提供服务，我们需要您这边授权定位权限，特向您说明如下:\n\n\n").setFontSize(12, true)
            .setForegroundColor(getColorExt(R.color.txt_color)).append("1.基于您的明示授权，我们可能会获取您的位置(为您提供附近的商品、店铺)等信息，您有权拒绝或者取消授权。\n").setFontSize(12, true)
            .setForegroundColor(getColorExt(R.color.txt_color)).append("2.您如果不授权我们获取您的位置信息，产品的距离您当前的位置显示是系统默认的距离并不是真实距离,将可能导致您无法正常使用我们的服务。\n")
            .setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
            .append("3.您如果拒绝后想开启定位，需要去手机设置，app权限管理中打开定位权限。\n").setFontSize(12, true)
            .setForegroundColor(getColorExt(R.color.txt_color))
            .append("4. 我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。\n").setFontSize(12, true)
            .setForegroundColor(getColorExt(R.color.txt_color)).create()
        // Cancel sets only permission_intro, so location stays false and later launches neither
        // show the dialog nor request permission.
        dialog.findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener {
            mmkv.putBoolean("permission_intro", true)
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.tvConfirm)?.setOnClickListener {
            mmkv.putBoolean("permission_intro", true)
            mmkv.putBoolean("location", true)
            dialog.dismiss()
            // Here a denial is only logged and is_permissions is not set, so the next launch
            // retries through the else branch of onRequestSuccess.
            PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    locationClient.startLocation()
                } else {
                    println("These permissions are denied：$deniedList")
                }
            }
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }
}
