/*
 * Shows and edits the store settings. Each resume restyles the toolbar, picks which controls to
 * show from the stored user's type, and asks the view model for the user info; the infoData
 * observer then writes that info into the fields. Tapping a field opens EditorInfoActivity with a
 * numeric mode. The avatar row picks an image, previews it, uploads it and saves the returned
 * path, after which the editorData observer fetches the info again. Once the base class reports a
 * successful request, a one-shot AMap location starts if the permissions are granted, and its
 * result is stored and shown. Logging out clears stored data except scalp_list and opens the login
 * screen.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.permissionx.guolindev.PermissionX
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.GlideEngine
import com.dratalio.zsyte.xxx.app.util.GsonUtil
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.data.response.LocationEntity
import com.dratalio.zsyte.xxx.databinding.ActivityMineSettingBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.bzcoder.easyglide.EasyGlide.loadImage
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.finishAllActivityExcept
import me.hgj.mvvmhelper.ext.getAppVersion
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.toStartActivity

/**
 * des： 设置
 */
class MineSettingActivity : BaseActivity<TestViewModel, ActivityMineSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Runs on every return to the screen, so the toolbar, the visible controls and the user info
     * are refreshed each time, not once at creation.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            titleBar(mBind.customToolbar)
            mBind.customToolbar.setCenterTitle("设置")
            init()
        }
        // With no stored user, both views keep their layout visibility. Type 1 hides scContainer
        // and shows btnLoginOut2; any other type does the reverse.
        if (localUserInfo() != null) {
            if (localUserInfo()?.type == 1) {
                mBind.scContainer.visibility = View.GONE
                mBind.btnLoginOut2.visibility = View.VISIBLE
            } else {
                mBind.scContainer.visibility = View.VISIBLE
                mBind.btnLoginOut2.visibility = View.GONE
            }
        }
        mViewModel.getUserInfoData()
        mBind.tvAppInfo.text = "当前版本号:${getAppVersion(this)}"
    }

    /**
     * Inverts whatever the base class returns, so this screen's toolbar choice is the opposite of
     * the default; customToolbar is set up in onResume instead.
     */
    override fun showToolBar() = !super.showToolBar()

    /**
     * The location client is built here, not in initView, so it exists only after the base class
     * reports success; onDestroy checks for that before using it.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        locationClient = AMapLocationClient(this)
        locationClient.setLocationOption(getDefaultOption())
        // The listener turns the location's string form into a LocationEntity through JSON. It
        // saves lon and lat under those keys for other readers of mmkv, then sets the address text
        // on the main dispatcher.
        locationClient.setLocationListener { location ->
            val locationEntity =
                GsonUtil.fromJson(location.toStr(), LocationEntity::class.java)
            mmkv.putString("lon",locationEntity.lon)
            mmkv.putString("lat",locationEntity.lat)
            Log.e("address", "" + Gson().toJson(locationEntity))
            GlobalScope.launch(Dispatchers.Main) {
                mBind.tvStoreLocation.text = locationEntity.address.toString()
            }
        }
        // Location starts only when all three permissions are granted; if any is denied, nothing
        // is located and the address text stays as it was.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    locationClient.startLocation()
                } else {
                    println("These permissions are denied")
                }
            }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(
            mBind.btnBack,
            mBind.tvShopName,
            mBind.btnLoginOut,
            mBind.btnLoginOut2,
            mBind.rlEditorAvatar,
            mBind.tvMobilePhone,
            mBind.tvMobilePhone2,
            mBind.tvStoreAddress,
            mBind.tvStoreAddress2
        ) {
            // Modes 1 to 5 tell EditorInfoActivity which item is edited: shop name, first phone,
            // second phone, first address, second address. The field's trimmed current text goes
            // with it as the starting value.
            when (it) {
                mBind.btnBack -> {
                    finish()
                }
                mBind.tvShopName -> {
                    editorInfo(mBind.tvShopName.textStringTrim(), 1)
                }
                mBind.tvMobilePhone -> {
                    editorInfo(mBind.tvMobilePhone.textStringTrim(), 2)
                }
                mBind.tvMobilePhone2 -> {
                    editorInfo(mBind.tvMobilePhone2.textStringTrim(), 3)
                }
                mBind.tvStoreAddress -> {
                    editorInfo(mBind.tvStoreAddress.textStringTrim(), 4)
                }
                mBind.tvStoreAddress2 -> {
                    editorInfo(mBind.tvStoreAddress2.textStringTrim(), 5)
                }
                mBind.btnLoginOut -> {
                 showDilaog()
                }
                mBind.btnLoginOut2 -> {
                    showDilaog()
                }
                mBind.rlEditorAvatar -> {
                    // Opens the gallery for images only; the picked list arrives in onResult.
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>?) {
                                result?.forEach { media ->
                                    if (media != null) {
                                        // A width or height of 0 means the size was not filled in,
                                        // so it is read from the file by image or video MIME type;
                                        // any other type keeps the zero.
                                        if (media.width == 0 || media.height == 0) {
                                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                                val imageExtraInfo =
                                                    MediaUtils.getImageSize(media.path)
                                                media.width = imageExtraInfo.width
                                                media.height = imageExtraInfo.height
                                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                                val videoExtraInfo = MediaUtils.getVideoSize(
                                                    PictureAppMaster.getInstance().appContext,
                                                    media.path
                                                )
                                                media.width = videoExtraInfo.width
                                                media.height = videoExtraInfo.height
                                            }
                                        }
                                    }
                                    // The local file is shown at once as a preview, before the
                                    // upload finishes.
                                    mBind.ivStoreImage.loadImage(
                                        this@MineSettingActivity,
                                        media?.realPath
                                    )
                                    if (media != null) {
                                        // Only a non-null realPath is uploaded. On success the
                                        // returned path is saved through editorStoreInfo with mode
                                        // 0, which triggers the editorData observer. On failure a
                                        // toast is shown and the local preview stays.
                                        media.realPath?.let { it1 ->
                                            mViewModel.upload(
                                                it1, {

                                                }, {
                                                    mViewModel.editorStoreInfo(it.data.path,0)
                                                }, {
                                                    ToastUtils.show("图片上传失败")
                                                }
                                            )

                                        }
                                    }

                                }

                            }

                            // Cancelling leaves the avatar and the stored data unchanged.
                            override fun onCancel() {
                            }
                        })
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Fills every field from the fetched info, with the avatar drawn at corner radius 12. The
        // login phone number comes from the locally stored user, not from this response.
        mViewModel.infoData.observe(this) {
            mBind.ivStoreImage.loadRoundCornerImage(
                this, it.avatar, 12
            )
            mBind.tvShopName.text = it.username
            mBind.tvMobilePhone.text = it.shop_mobile_m
            mBind.tvMobilePhone2.text = it.shop_mobile_n
            mBind.tvStoreAddress.text = it.shop_address_m
            mBind.tvStoreAddress2.text = it.shop_address_n
            mBind.tvLoginPhoneNum.text = localUserInfo()?.mobile
        }
        // Any emission of editorData is taken as a successful update; the info is fetched again so
        // that the saved avatar shows.
        mViewModel.editorData.observe(this) {
            ToastUtils.show("店铺信息已更新")
            mViewModel.getUserInfoData()
        }
    }

    /**
     * define by des： 退出登录弹窗
     *
     */
    private fun showDilaog() {
        // A new dialog is built on each call, using the logout layout, centred and with its
        // animation style.
        val commonDialog = DialogUtil {
            setPContext(this@MineSettingActivity)
            setContentView(R.layout.dialog_login_out)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        if (!commonDialog.isShowing) {
            commonDialog.show()
        }
        val cancel = commonDialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        cancel?.setOnClickListener {
            commonDialog.dismiss()
        }
        commonDialog.findViewById<AppCompatTextView>(R.id.tvConfirm)?.setOnClickListener {
            // Order matters here: close the other activities, wipe the stored session and
            // location but keep the attribute lists cached by MainActivity, open login, then dismiss.
            finishAllActivityExcept(MainActivity::class.java)
            // Read before clear, since clear removes every key, this one included.
            val scalpList = mmkv.getString("scalp_list", "")
            mmkv.clear()
            mmkv.putString("scalp_list", scalpList)
            toStartActivity(LoginActivity::class.java)
            commonDialog.dismiss()
        }
    }

    private lateinit var locationClient: AMapLocationClient
    /**
     * High accuracy with isOnceLocation set, so each startLocation call yields a single fix for
     * the listener.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式
        mOption.interval = 2000 //设置定位间隔
        mOption.isOnceLocation = true //设置为单次定位
        return mOption
    }

    override fun onDestroy() {
        super.onDestroy()
        // 定位客户端只在请求成功后创建
        if (::locationClient.isInitialized) {
            // stopLocation ends any pending request before the client is destroyed.
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
    }

    /**
     * define by des：
     * @param info 店名、电话或店铺地址
     * @param mode 编辑的信息项
     */
    fun editorInfo(info: String,mode:Int) {
        // Passes mode and info under those keys. For example, tapping the second phone sends mode
        // 3 with that phone's trimmed text.
        val bundle = Bundle()
        bundle.putInt("mode", mode)
        bundle.putString("info", info)
        toStartActivity(EditorInfoActivity::class.java, bundle)
    }
}
