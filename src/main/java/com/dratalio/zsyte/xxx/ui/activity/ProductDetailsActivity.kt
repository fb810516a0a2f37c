/*
 * Shows one product's details and lets the user favourite it, share it, open its shop, edit it or
 * delete it. The launch intent supplies `nav_type`, which picks the shop row or the delete row,
 * and a `good_detail` item whose id seeds the details request in onRequestSuccess. The goodsData
 * observer fills the views and sets the shared fields `goodsDetailsEntity`, `user_id`, `goods_id`
 * and `isCollect`. The click handlers, the share dialog and the delete dialog then read those
 * fields. Until details arrive, the ids are empty strings and sharing is blocked.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf

import cc.shinichi.library.ImagePreview

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.WxShareUtils
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.data.response.GoodsDetailsEntity
import com.dratalio.zsyte.xxx.databinding.ActivityProductDetailsBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel

import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage
import me.hgj.mvvmhelper.base.CommonDialog
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.visibleOrGone

/**
 * Bound to TestViewModel: its goodsData, collect, uncollect and delete results arrive through the
 * observers in initObserver.
 */
class ProductDetailsActivity : BaseActivity<TestViewModel, ActivityProductDetailsBinding>() {

    /**
     * 0 shows the shop row and 1 shows the delete/edit row. Any other value hides both.
     */
    var navType = 0
    var isCollect: Boolean = false
    var intentData: CommonEntityItem? = null
    /**
     * Assigned only by the goodsData observer. Code that reads it before then must check
     * isInitialized, as showShareDialog does.
     */
    lateinit var goodsDetailsEntity: GoodsDetailsEntity
    var user_id: String = ""
    var goods_id: String = ""

    /**
     * Inverts whatever the base class returns, so this screen takes the opposite of the default
     * toolbar choice and draws its own customToolbar.
     */
    override fun showToolBar(): Boolean {
        return !super.showToolBar()
    }

    override fun initView(savedInstanceState: Bundle?) {

        navType = intent.getIntExtra("nav_type", 0)

        // Registers customToolbar as the title bar, so it is laid out below the status bar.
        ImmersionBar.with(this)
            .titleBar(mBind.customToolbar)
            .init()

        mBind.rlShopInfo.visibleOrGone(navType == 0)
        mBind.llDelete.visibleOrGone(navType == 1)

    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // One shared handler serves all six views and tells them apart by identity.
        setOnclickNoRepeat(
            mBind.btnBack,
            mBind.rlShopInfo,
            mBind.btnCollectProduct,
            mBind.btnShareProduct,
            mBind.tvDelete,
            mBind.tvEditor
        ) {
            if (it == mBind.btnBack)
                finish()
            else if (it == mBind.rlShopInfo)
                // user_id stays empty until the details observer has run, so an early tap opens
                // the shop screen with "".
                toStartActivity(
                    ShopDetailsActivity::class.java, bundleOf(
                        "user_id" to user_id
                    )
                )
            else if (it == mBind.btnCollectProduct) {
                // Favouriting needs a logged-in user, so with no local user the tap goes to login
                // and stops here.
                if (localUserInfo() == null) {
                    toStartActivity(LoginActivity::class.java)
                    return@setOnclickNoRepeat
                }
                // Uncollect takes a list. If both ids are null, the list goes out empty.
                val productList: MutableList<String> = mutableListOf()
                // Prefer the item id, fall back to goods_id when it is missing
                if (isCollect) {
                    (if (intentData?.id.isNullOrEmpty())
                        intentData?.goods_id
                    else
                        intentData?.id)?.let { productList.add(it) }
                    mViewModel.doUnCollectProduct(productList)
                } else {
                    // Collect takes a single id, which is null when the intent item has neither id
                    // nor goods_id.
                    mViewModel.doCollectProduct(
                        if (intentData?.id.isNullOrEmpty())
                            intentData?.goods_id
                        else
                            intentData?.id
                    )
                }
            } else if (it == mBind.btnShareProduct) {
                showShareDialog()
            } else if (it == mBind.tvDelete) {
                showTipsSingleDialog()
            } else if (it == mBind.tvEditor) {
                // Passes goods_id from the loaded details, which is "" before they arrive.
                toStartActivity(
                    PushProductActivity::class.java, bundleOf(
                        "goods_id" to goods_id
                    )
                )
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // May fire more than once. Each emission overwrites the shared fields and rebuilds the
        // banner adapter.
        mViewModel.goodsData.observe(this) { details ->
            goodsDetailsEntity = details
            user_id = details.user_id
            // This field, not the intent item's id, is what the share URL and delete request use.
            goods_id = details.id.toString()
            mBind.tvProductName.text = details.name
            mBind.tvProductStock.text = "数量：${details.number}"
            // price_type 1 shows a fixed label in place of the price. Otherwise, for example,
            // price 12 with unit_name "kg" shows "¥ 12/kg".
            mBind.tvProductArea.text = if (details.price_type == 1) "面议" else "¥ ${details.price}/${details.unit_name}"
            mBind.tvProductIntro.text = details.intro
            mBind.tvProductPushTime.text = details.created_at
            mBind.ivShop.loadRoundCornerImage(this, details.avatar, 10, 0, R.drawable.shape_defalut_image)
            mBind.tvShopName.text = details.username
            mBind.tvShopDistance.text = "${details.distance}km"
            // isCollect is true only for collect == 1. The icon below shows the liked image for
            // every value other than 0.
            isCollect = details.collect == 1
            mBind.btnCollectProduct.setImageResource(
                if (details.collect == 0) R.mipmap.common_title_like else R.mipmap.common_title_liked
            )
            // The banner is bound to this activity's lifecycle. Each image URL is loaded with
            // Glide into the holder's ImageView.
            mBind.banner.addBannerLifecycleObserver(this)
                .setAdapter(object : BannerImageAdapter<String?>(details.image) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: String?,
                        position: Int,
                        size: Int
                    ) {
                        holder?.itemView?.let { Glide.with(it).load(data).into(holder.imageView) }
                    }
                })
                .setOnBannerListener { data, position ->
                    ImagePreview.instance.setContext(this).setIndex(position)
                        .setImageList(details.image.toMutableList())
                        .setEnableDragClose(true)
                        .start()
                }
                .setIndicator(CircleIndicator(this))
        }
        // The payload is ignored: any emission marks the item as collected and switches the icon.
        mViewModel.collectProductData.observe(this) {
            isCollect = true
            mBind.btnCollectProduct.setImageResource(R.mipmap.common_title_liked)
        }
        mViewModel.unCollectProductData.observe(this) {
            isCollect = false
            mBind.btnCollectProduct.setImageResource(R.mipmap.common_title_like)
        }
        // After a successful delete, the screen shows a toast and closes.
        mViewModel.deleteData.observe(this) {
            "删除成功".toast()
            finish()
        }
    }


    /**
     * The details request is issued from here. Without a `good_detail` extra, nothing is requested
     * and the screen keeps its empty views.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        intentData = intent.getParcelableExtra<CommonEntityItem>("good_detail")

        intentData ?: return
        mBind.customToolbar.setCenterTitle(intentData?.name.toString())

        // The stored coordinates go with the request, which supplies the distance shown in the
        // shop row. A missing key yields "".
        val lat: String? = mmkv.getString("lat", "")
        val lon: String? = mmkv.getString("lon", "")
        // This local value shadows the field and uses the same id-over-goods_id preference as the
        // collect button.
        val goods_id = if (intentData?.id.isNullOrEmpty())
            intentData?.goods_id
        else
            intentData?.id
        if (lat != null && lon != null && goods_id != null) {
            mViewModel.getGoodsDetails(goods_id, lon, lat)
        }
    }

    /**
     * Builds a fresh bottom sheet on each call with two targets: chat share via shareWeb and
     * timeline share via shareWxCircleWeb.
     */
    fun showShareDialog() {
        // Nothing can be shared until the details have arrived.
        if (!::goodsDetailsEntity.isInitialized) return
        val popupView: CommonDialog = DialogUtil {
            setPContext(this@ProductDetailsActivity)
            setContentView(R.layout.popup_bottom_share)
            forGravity(Gravity.BOTTOM)
            setAnimations(R.style.DialogBottomAnim)
            formBottom(true)
        }

        if (!popupView.isShowing)
            popupView.show()

        popupView.findViewById<FrameLayout>(R.id.flShareWx).setOnClickListener {
            popupView.dismiss()
            // Coordinates are read again at tap time, so the URL reflects the latest stored
            // location.
            val lat: String? = mmkv.getString("lat", "")
            val lon: String? = mmkv.getString("lon", "")
            val url = "http://shop.example/wap/product?goods_id=${goods_id}&long=${lon}&lat=${lat}"
            // The avatar is fetched as a bitmap to serve as the share thumbnail. Either callback
            // triggers exactly one share.
            Glide.with(this).asBitmap()
                .load(goodsDetailsEntity.avatar)
                .into(object : CustomTarget<Bitmap>() {
                    // If the image fails to load, the share still goes out, with a null thumbnail.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        WxShareUtils.shareWeb(
                            this@ProductDetailsActivity,
                            "YOUR_WX_APP_ID",
                            url,
                            goodsDetailsEntity.name.toString(),
                            goodsDetailsEntity.intro.toString(),
                            null
                        )
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        WxShareUtils.shareWeb(
                            this@ProductDetailsActivity,
                            "YOUR_WX_APP_ID",
                            url,
                            goodsDetailsEntity.name.toString(),
                            goodsDetailsEntity.intro.toString(),
                            bitmap
                        )
                    }

                    // Nothing to release: the bitmap is only used inside onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        // This handler matches the one above except that it calls shareWxCircleWeb.
        popupView.findViewById<FrameLayout>(R.id.flShareWxCircle).setOnClickListener {
            popupView.dismiss()
            val lat: String? = mmkv.getString("lat", "")
            val lon: String? = mmkv.getString("lon", "")
            val url = "http://shop.example/wap/product?goods_id=${goods_id}&long=${lon}&lat=${lat}"
            Glide.with(this).asBitmap()
                .load(goodsDetailsEntity.avatar)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        WxShareUtils.shareWxCircleWeb(
                            this@ProductDetailsActivity,
                            "YOUR_WX_APP_ID",
                            url,
                            goodsDetailsEntity.name.toString(),
                            goodsDetailsEntity.intro.toString(),
                            null
                        )
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        WxShareUtils.shareWxCircleWeb(
                            this@ProductDetailsActivity,
                            "YOUR_WX_APP_ID",
                            url,
                            goodsDetailsEntity.name.toString(),
                            goodsDetailsEntity.intro.toString(),
                            bitmap
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        popupView.findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            popupView.dismiss()
        }
    }

    /**
     * Reuses the phone-call dialog layout as a yes/no confirmation by relabelling its prompt and
     * both buttons.
     */
    fun showTipsSingleDialog() {
        val popupView = DialogUtil {
            setPContext(this@ProductDetailsActivity)
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }

        popupView.findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.run {
            text = "是否删除"
        }

        if (!popupView.isShowing)
            popupView.show()

        popupView.findViewById<AppCompatTextView>(R.id.tvCancel)?.run {
            text = "否"
            setOnClickListener {
                popupView.dismiss()
            }
        }

        popupView.findViewById<AppCompatTextView>(R.id.tvCallPhone)?.run {
            text = "是"
            setOnClickListener {
                // Deletion takes a list. It holds this item's goods_id, which comes from the
                // details observer. On success, the deleteData observer closes the screen.
                val list: MutableList<String> = mutableListOf()
                list.add(goods_id)
                mViewModel.deleteMineProduct(list)
                popupView.dismiss()
            }
        }

    }

}
