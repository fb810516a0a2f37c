/*
 * ShadowWxApi replaces the WeChat SDK's sendReq and records each request in a static list.
 * DetailsFixture holds the coordinates, the last share and the icon lookup that the details and
 * shop tests share. DetailsTest stores the coordinates in mmkv, then opens ProductDetailsActivity
 * with an item from the backend list. It compares the screen with the backend's info and checks
 * the banner preview and the shop link, collecting, which needs a login, and sharing.
 */
package com.dratalio.zsyte.xxx

import android.os.Looper
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import com.dratalio.zsyte.xxx.DetailsFixture.LAT
import com.dratalio.zsyte.xxx.DetailsFixture.LON
import com.dratalio.zsyte.xxx.DetailsFixture.iconRes
import com.dratalio.zsyte.xxx.DetailsFixture.lastShare
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.ui.activity.LoginActivity
import com.dratalio.zsyte.xxx.ui.activity.ProductDetailsActivity
import com.dratalio.zsyte.xxx.ui.activity.ShopDetailsActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** Stands where the app hands a request to WeChat's SDK (WeChat itself is not here): records it; share tests run with it (and the SDK instrumented). */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
class ShadowWxApi {
    /**
     * Returning true tells the app the send was accepted, while the request only goes into sent.
     */
    @Implementation
    fun sendReq(req: BaseReq): Boolean {
        sent += req
        return true
    }

    companion object {
        /**
         * The list is static and so outlives a test; the share test clears it before counting.
         */
        val sent = mutableListOf<BaseReq>()
    }
}

/** What the details and shop tests share: the stored position, the request handed to WeChat, the icon shown. */
object DetailsFixture {
    const val LON = "118.6754"
    const val LAT = "24.8741"

    /**
     * last() fails on an empty list, and the cast fails when the last request is not a message
     * request.
     */
    fun lastShare(): SendMessageToWX.Req = ShadowWxApi.sent.last() as SendMessageToWX.Req

    /**
     * The resource id the drawable was created from; it lets tests compare icons without comparing
     * bitmaps.
     */
    fun iconRes(view: ImageView): Int = shadowOf(view.drawable).createdFromResId
}

class DetailsTest : AppTest() {

    /** Opens the details of product [id] as the list adapters do (or by goods_id alone), and waits for them to load. */
    private fun openProduct(id: Int, byGoodsId: Boolean = false): ProductDetailsActivity {
        // Stored before launch so that the screen's details request and the share URL use the same
        // coordinates that info() sends.
        mmkv.putString("lon", LON)
        mmkv.putString("lat", LAT)
        val list = api("/api/goods/list", "page" to "1", "page_size" to "20")["data"].asJsonArray
        val item = Gson().fromJson(list.first { it.asJsonObject["id"].asString == "$id" }, CommonEntityItem::class.java)
        // Copying with a null id leaves only the item's other fields to identify the product.
        val extra = if (byGoodsId) item.copy(id = null) else item
        val details = launch(ProductDetailsActivity::class.java, bundleOf("good_detail" to extra, "nav_type" to 0))
        waitUntil { details.mBind.tvProductName.text.isNotEmpty() }
        return details
    }

    private fun info(id: Int) = api("/api/goods/info", "goods_id" to "$id", "long" to LON, "lat" to LAT)["data"].asJsonObject

    @Test
    fun productDetailsShowBackendDataPreviewAndShop() {
        val details = openProduct(1)
        val info = info(1)
        val b = details.mBind
        assertEquals("芝麻白花岗岩", b.tvProductName.text.toString())
        assertEquals("数量：500", b.tvProductStock.text.toString())
        assertEquals("¥ 68/平方米", b.tvProductArea.text.toString())
        assertEquals(info["intro"].asString, b.tvProductIntro.text.toString())
        assertEquals("2024-03-01 09:00:00", b.tvProductPushTime.text.toString())
        assertEquals("水头石材行", b.tvShopName.text.toString())
        // The distance is the Double's toString plus "km": 3.5 shows as "3.5km" and 3.0 as
        // "3.0km".
        assertEquals("${info["distance"].asDouble}km", b.tvShopDistance.text.toString())

        // the second image of the banner opens the preview at that image
        val banner = b.banner as Banner<*, *>
        assertEquals(2, banner.realCount)
        // The jump is not smooth, and the 50 ms idle lets the pager lay out the new page before
        // its holder is looked up.
        banner.setCurrentItem(banner.currentItem + 1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        click(pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView)
        val preview = nextStarted()!!
        assertEquals(ImagePreviewActivity::class.java.name, preview.component?.className)
        // Index 1 is the second image, so the preview opens where the banner was.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1))
        assertEquals(info["image"].asJsonArray.map { it.asString }, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES))

        click(b.rlShopInfo)
        val shop = follow(ShopDetailsActivity::class.java)
        // Product 1's shop owner has user id "1", which the shop screen receives as a string
        // extra.
        assertEquals("1", shop.intent.getStringExtra("user_id"))
    }

    @Test
    fun negotiablePriceShowsMianyiForItemWithGoodsIdOnly() {
        assertEquals("面议", openProduct(3, byGoodsId = true).mBind.tvProductArea.text.toString())
    }

    @Test
    fun collectNeedsLoginThenCollectsAndUncollects() {
        var details = openProduct(2)
        click(details.mBind.btnCollectProduct)
        // With no user stored, collecting opens LoginActivity instead of sending a request.
        follow(LoginActivity::class.java)

        val user = logIn()
        details = openProduct(2)
        val heart = details.mBind.btnCollectProduct
        // Each call reads the server's collect list fresh, so it reflects the state after each
        // tap.
        val collected = { api("/api/goods/collect/list", "token" to user.token, "page" to "1")["data"].asJsonArray.map { it.asJsonObject["id"].asString } }
        click(heart)
        waitUntil { iconRes(heart) == R.mipmap.common_title_liked }
        assertEquals(listOf("2"), collected())
        // Lets the collect request finish before the second tap; click itself only waits out the
        // repeat guard.
        settle(500)
        click(heart)
        waitUntil { iconRes(heart) == R.mipmap.common_title_like }
        assertEquals(emptyList<String>(), collected())
    }

    @Test
    @Config(shadows = [ShadowWxApi::class], instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun shareBuildsWebPageForWeChatAndMoments() {
        ShadowWxApi.sent.clear()
        // Details that never arrive (no such product): share has nothing to send.
        val item = Gson().fromJson(api("/api/goods/list", "page" to "1")["data"].asJsonArray[0], CommonEntityItem::class.java)
        val missing = launch(ProductDetailsActivity::class.java, bundleOf("good_detail" to item.copy(id = "999"), "nav_type" to 0))
        waitUntil { latestToast() == "产品不存在" }
        click(missing.mBind.btnShareProduct)
        // The share dialog may not open at all for missing details, so the WeChat row is tapped
        // only if a dialog is showing.
        latestDialog()?.let { click(it.findViewById(R.id.flShareWx)) }
        settle(200)
        assertEquals(0, ShadowWxApi.sent.size)

        val details = openProduct(1)
        click(details.mBind.btnShareProduct)
        click(latestDialog()!!.findViewById(R.id.flShareWx))
        waitUntil { ShadowWxApi.sent.isNotEmpty() }
        var req = lastShare()
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The page URL carries goods id 1 and the coordinates stored in openProduct.
        assertEquals("http://shop.example/wap/product?goods_id=1&long=$LON&lat=$LAT", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("芝麻白花岗岩", req.message.title)
        assertEquals(info(1)["intro"].asString, req.message.description)
        assertNotNull(req.message.thumbData) // the shop's avatar
        // Choosing a target closes the share dialog.
        assertNull(latestDialog())

        settle(500)
        click(details.mBind.btnShareProduct)
        click(latestDialog()!!.findViewById(R.id.flShareWxCircle))
        waitUntil { ShadowWxApi.sent.size == 2 }
        req = lastShare()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)

        settle(500)
        click(details.mBind.btnShareProduct)
        click(latestDialog()!!.findViewById(R.id.tvCancel))
        assertNull(latestDialog())
        // Cancel closes the dialog and sends nothing, so the count stays at the two earlier
        // shares.
        assertEquals(2, ShadowWxApi.sent.size)
    }
}
