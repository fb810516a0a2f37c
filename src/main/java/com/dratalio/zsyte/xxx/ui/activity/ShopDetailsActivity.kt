/*
 * Shows one shop's details screen. onRequestSuccess reads the shop id from the launching intent
 * and the stored lat/lon, then asks the view model for shop info. The shopInfoData observer fills
 * in the header, phone numbers, addresses and favourite icon, and caches the entity, id and
 * numbers in fields for the click handlers. Those handlers favourite or unfavourite the shop, ask
 * for CALL_PHONE before opening a sheet of numbers, or open a share sheet. renderData, run from
 * initObserver, binds a three-page ViewPager2 to a tab bar.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.getMmkv
import com.dratalio.zsyte.xxx.app.manager.ViewPagerHelper
import com.dratalio.zsyte.xxx.app.util.CallUtil
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.app.util.SpannableStringUtils
import com.dratalio.zsyte.xxx.app.util.WxShareUtils
import com.dratalio.zsyte.xxx.app.widget.ScaleTransitionPagerTitleView
import com.dratalio.zsyte.xxx.data.response.ShopInfoEntity
import com.dratalio.zsyte.xxx.databinding.ActivityShopDetailsBinding
import com.dratalio.zsyte.xxx.ui.adapter.vp.CommonClassPagerAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.bzcoder.easyglide.EasyGlide
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getScreenWidth
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ShopDetailsActivity : BaseActivity<TestViewModel, ActivityShopDetailsBinding>() {
    /**
     * Comes from the intent's "user_id" extra in onRequestSuccess; if the extra is absent, this
     * stays null and no shop info is requested.
     */
    var userId: String? = null

    /**
     * 顶部Tab名称
     */
    val mTitleArray = arrayOf("全部", "特价区", "精品区")

    /**
     * 商铺信息实体
     */
    lateinit var shopInfoEntity: ShopInfoEntity
    /**
     * Set from collect == 1 when shop info loads and flipped by the collect and uncollect
     * observers. It decides which request the next favourite tap sends.
     */
    var isCollect = false

    /**
     * Built on first use in renderData with a page count of 3, which matches the three entries of
     * mTitleArray. Changing one means changing the other.
     */
    private val commonClassPagerAdapter by lazy { CommonClassPagerAdapter(supportFragmentManager, lifecycle, 3) }

    /**
     * Replaced by user_id when shop info arrives. It is the favourite target and also the user_id
     * parameter of the share link.
     */
    var mShopId: String? = ""
    /**
     * Primary and secondary numbers copied from shop info. An empty value hides its row in the
     * call sheet.
     */
    var mobileNumBer = ""
    var secondaryMobileNumBer = ""

    override fun initView(savedInstanceState: Bundle?) {
        // titleBar moves customToolbar below the status bar. init applies the configuration and
        // has to come after the setters.
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(mBind.customToolbar)
        mImmersionBar.init()
    }

    /**
     * Inverts the base class's answer, so the base toolbar shows exactly when the base default
     * would hide it.
     */
    override fun showToolBar(): Boolean {
        return !super.showToolBar()
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // All four buttons share one lambda, and the when branch picks the action by which view
        // was tapped.
        setOnclickNoRepeat(mBind.btnBack, mBind.btnCollectShop, mBind.btnCallPhone, mBind.btnShareShop) {
            when (it) {
                mBind.btnBack -> finish()

                mBind.btnCollectShop -> {
                    // A logged-out user (localUserInfo null) goes to LoginActivity, and no request
                    // is made.
                    if (localUserInfo() != null) {
                        // Unfavourite takes a list of ids while favourite takes a single id. The
                        // list stays empty if mShopId is null.
                        val list = arrayListOf<String>()
                        mShopId?.let { shopId -> list.add(shopId) }
                        if (isCollect) {
                            mViewModel.doUnCollectShop(list)
                        } else {
                            mViewModel.doCollectShop(mShopId)
                        }
                    } else {
                        toStartActivity(LoginActivity::class.java)
                    }
                }

                mBind.btnCallPhone -> {
                    // The number sheet opens only when CALL_PHONE is granted. A denial only prints
                    // to stdout, and nothing is shown.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                showCustomViewDialog()
                            } else {
                                println("These permissions are denied")
                            }
                        }
                }

                mBind.btnShareShop -> {
                    showShareDialog(this)
                }
            }
        }
    }


    /**
     * 点击拨打电话按钮
     */
    fun showCustomViewDialog() {
        // A bottom-anchored sheet from popup_bottom_layout. Its rows are looked up and filled in
        // after it is shown.
        val dialog = DialogUtil {
            setPContext(this@ShopDetailsActivity)
            setContentView(R.layout.popup_bottom_layout)
            forGravity(Gravity.BOTTOM)
            setAnimations(R.style.DialogBottomAnim)
            formBottom(true)
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
        val tvPhoneOne = dialog.findViewById<AppCompatTextView>(R.id.tvPhoneOne)
        // An empty primary number hides its row. The click listener is still attached, but a gone
        // view cannot be tapped.
        if (mobileNumBer.isEmpty()) {
            tvPhoneOne.visibility = View.GONE
        } else {
            tvPhoneOne.text = mobileNumBer
        }
        tvPhoneOne.setOnClickListener {
            dialog.dismiss()
            // Each number row first dismisses this sheet, then requires login before the confirm
            // dialog opens for the tapped row's number.
            if (localUserInfo() != null) {
                showConfirmCallPhone(mobileNumBer)
            } else {
                toStartActivity(LoginActivity::class.java)
            }
        }
        val vLine = dialog.findViewById<View>(R.id.vLine)
        // The divider shows only when both numbers are non-empty. For example, primary set with
        // secondary empty hides it, and an empty primary hides it whatever the secondary holds.
        if (mobileNumBer.isEmpty()) {
            vLine.visibility = View.GONE
        } else {
            if (secondaryMobileNumBer.isEmpty()) {
                vLine.visibility = View.GONE
            }
        }
        val tvPhoneTwo = dialog.findViewById<AppCompatTextView>(R.id.tvPhoneTwo)
        if (secondaryMobileNumBer.isEmpty()) {
            tvPhoneTwo.visibility = View.GONE
        } else {
            tvPhoneTwo.text = secondaryMobileNumBer
        }
        tvPhoneTwo.setOnClickListener {
            dialog.dismiss()
            if (localUserInfo() != null) {
                showConfirmCallPhone(secondaryMobileNumBer)
            } else {
                toStartActivity(LoginActivity::class.java)
            }
        }
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Silences the lint check on ignored return values, such as the target that Glide's into()
     * returns.
     */
    @SuppressLint("CheckResult")
    fun showShareDialog(activity: AppCompatActivity) {
        // Nothing can be shared until the shop info has arrived.
        if (!::shopInfoEntity.isInitialized) return
        val dialog = DialogUtil {
            setPContext(this@ShopDetailsActivity)
            setContentView(R.layout.popup_bottom_share)
            forGravity(Gravity.BOTTOM)
            setAnimations(R.style.DialogBottomAnim)
            formBottom(true)
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        val flShareWx = dialog.findViewById<FrameLayout>(R.id.flShareWx)
        flShareWx.setOnClickListener {
            dialog.dismiss()
            // Location is read from MMKV at tap time, so the link uses whatever lat/lon are stored
            // then. A missing key gives the "" default.
            val mmkv = getMmkv()
            val lat = mmkv.getString("lat", "")
            val lon = mmkv.getString("lon", "")
            // Plain concatenation. For example, shop 42 at lon 120.1 and lat 30.2 ends in
            // ?user_id=42&long=120.1&lat=30.2.
            val shareUrl = "http://share.example/wap/shop?user_id=" + mShopId + "&long=" + lon + "&lat=" + lat
            // Reads shopInfoEntity, which is assigned when shopInfoData emits; the dialog opens
            // only after that.
            Glide.with(this)
                .asBitmap()
                .load(shopInfoEntity.avatar)
                .into(object : CustomTarget<Bitmap>() {
                // If the avatar cannot be fetched, the share still goes out, with null passed as
                // the thumbnail.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    WxShareUtils.shareWeb(this@ShopDetailsActivity, "YOUR_WX_APP_ID", shareUrl, shopInfoEntity.username.toString(), "官方认证优质店铺", null)
                }

                // On success, the decoded avatar bitmap becomes the thumbnail. The title is the
                // shop name, and the description is a fixed caption.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    WxShareUtils.shareWeb(this@ShopDetailsActivity, "YOUR_WX_APP_ID", shareUrl, shopInfoEntity.username.toString(), "官方认证优质店铺", resource)
                }

                // Nothing to release here, because the bitmap is handed straight to shareWeb and
                // not held in a view or field.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        val flShareWxCircle = dialog.findViewById<FrameLayout>(R.id.flShareWxCircle)
        // Same flow as the share above, but it calls shareWxCircleWeb with a slightly different
        // fixed caption.
        flShareWxCircle.setOnClickListener {
            dialog.dismiss()
            val mmkv = getMmkv()
            val lat = mmkv.getString("lat", "")
            val lon = mmkv.getString("lon", "")
            val shareUrl = "http://share.example/wap/shop?user_id=" + mShopId + "&long=" + lon + "&lat=" + lat
            Glide.with(this)
                .asBitmap()
                .load(shopInfoEntity.avatar)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        WxShareUtils.shareWxCircleWeb(this@ShopDetailsActivity, "YOUR_WX_APP_ID", shareUrl, shopInfoEntity.username.toString(), "官网认证优质店铺", null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        WxShareUtils.shareWxCircleWeb(this@ShopDetailsActivity, "YOUR_WX_APP_ID", shareUrl, shopInfoEntity.username.toString(), "官网认证优质店铺", resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener { dialog.dismiss() }
    }

    override fun initObserver() {
        super.initObserver()
        // Runs on each emission of shopInfoData. The assignment below is what lets showShareDialog
        // get past its initialization check.
        mViewModel.shopInfoData.observe(this) {
            shopInfoEntity = it
            // Only the value 1 counts as favourited; any other value shows the unfilled icon.
            isCollect = it.collect == 1
            mBind.btnCollectShop.setImageResource(if (isCollect) R.mipmap.common_title_liked else R.mipmap.common_title_like)
            mobileNumBer = it.shop_mobile_m
            secondaryMobileNumBer = it.shop_mobile_n
            mShopId = it.user_id
            EasyGlide.loadRoundCornerImage(mBind.ivShop, this@ShopDetailsActivity, it.avatar, 10, 0, R.drawable.shape_defalut_image)
            mBind.tvShopName.text = it.username
            // The distance is shown as received with a km suffix, so 1.5 becomes "1.5km".
            mBind.tvShopDistance.text = "${it.distance}km"
            // Both numbers go on one line, separated by three tabs, each at font size 12 in
            // txt_color.
            SpannableStringUtils.with(mBind.tvShopPhoneNumber)
                .append("" + it.shop_mobile_m + "\t\t\t").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
                .append(it.shop_mobile_n.toString()).setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
                .create()
            // The addresses stack on two lines: the primary, a newline, then the secondary.
            SpannableStringUtils.with(mBind.tvShopAddress)
                .append("" + it.shop_address_m + "\n").setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
                .append(it.shop_address_n.toString()).setFontSize(12, true).setForegroundColor(getColorExt(R.color.txt_color))
                .create()
        }

        // The favourite and unfavourite results only set the flag and icon; the payload is not
        // read. The next tap then sends the opposite request.
        mViewModel.collectShoptData.observe(this) {
            isCollect = true
            mBind.btnCollectShop.setImageResource(R.mipmap.common_title_liked)
        }
        mViewModel.unCollectShoptData.observe(this) {
            isCollect = false
            mBind.btnCollectShop.setImageResource(R.mipmap.common_title_like)
        }

        // Builds the pager and tabs. It also registers a page callback, so a second call would add
        // another callback.
        renderData()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The shop id comes from the "user_id" intent extra and the location from MMKV. A missing
        // id skips the request.
        userId = intent.getStringExtra("user_id")
        val mmkv = getMmkv()
        val lat = mmkv.getString("lat", "")
        val lon = mmkv.getString("lon", "")
        // The null checks narrow getString's nullable results. Note that lon is passed before lat.
        if (lon != null && lat != null) {
            userId?.let {
                mViewModel.getShopInfoData(lon, lat, it)
            }
        }
    }

    fun renderData() {
        // The offscreen limit equals the tab count, so all three pages stay alive once they are
        // created.
        mBind.pagerShop.apply {
            adapter = commonClassPagerAdapter
            offscreenPageLimit = mTitleArray.size
            isUserInputEnabled = true
        }
        mBind.tabGroup.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this@ShopDetailsActivity)
        // When the bar scrolls, the selected tab is placed at 0.6 of the bar's width.
        commonNavigator.scrollPivotX = 0.6f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // Each title takes a third of the screen width, so on a 1080 px screen each gets
                // 360 px. The three tabs fill the bar without scrolling.
                simplePagerTitleView.width = getScreenWidth() / 3
                simplePagerTitleView.text = mTitleArray[index]
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.normalColor = Color.parseColor("#131313")
                simplePagerTitleView.selectedColor = Color.parseColor("#FD3748")
                // Tapping a title moves the pager to that index.
                simplePagerTitleView.setOnClickListener { mBind.pagerShop.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 20dp lineWidth rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // stretches and then shrinks during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                return indicator
            }
        }
        mBind.tabGroup.navigator = commonNavigator
        // Links tabGroup with the pager so the tabs follow page changes.
        ViewPagerHelper.bind(mBind.tabGroup, mBind.pagerShop)

        mBind.pagerShop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.e("onPageScrollState", "" + state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    runBlocking {
                        async {
                        }
                    }
                }
            }
        })
    }

    /**
     * 确认拨打商家电话
     */
    fun showConfirmCallPhone(content: String) {
        // A centred confirm dialog. The lookups below use ?., so a view missing from the layout is
        // skipped instead of throwing.
        val dialog = DialogUtil {
            setPContext(this@ShopDetailsActivity)
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        val tvMobilePhone = dialog.findViewById<AppCompatTextView>(R.id.tvMobilePhone)
        tvMobilePhone?.text = "是否确定拨打商家电话"
        // The same id is fetched twice below. Both references point to the confirm button, which
        // gets its text here and its click action further down.
        val tvCallPhone = dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)
        tvCallPhone?.text = "确定"
        if (!dialog.isShowing) {
            dialog.show()
        }

        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvCancel?.setOnClickListener { dialog.dismiss() }
        val tvCallPhoneSure = dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)
        tvCallPhoneSure?.setOnClickListener {
            // On confirm, doSms gets the number and an empty second argument before CallUtil
            // places the call. The dialog closes after both.
            mViewModel.doSms(content, "")
            CallUtil.callPhone(this, content)
            dialog.dismiss()
        }
    }
}
