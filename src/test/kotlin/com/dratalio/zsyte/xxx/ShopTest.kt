/*
 * Robolectric tests of the shop details screen, run through AppTest helpers against the test
 * server. openShop puts the coordinates in mmkv, launches ShopDetailsActivity with a user_id extra
 * and waits for the shop name. Each test then taps views and checks texts, dialogs, started
 * intents, recorded shares or the server's own data. listed reads the products of one tab page,
 * and callSheet opens the phone sheet for the checks that follow it.
 */
package com.dratalio.zsyte.xxx

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dratalio.zsyte.xxx.DetailsFixture.LAT
import com.dratalio.zsyte.xxx.DetailsFixture.LON
import com.dratalio.zsyte.xxx.DetailsFixture.iconRes
import com.dratalio.zsyte.xxx.DetailsFixture.lastShare
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.ui.activity.LoginActivity
import com.dratalio.zsyte.xxx.ui.activity.ShopDetailsActivity
import com.dratalio.zsyte.xxx.ui.adapter.MineStoreAdapter
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class ShopTest : AppTest() {

    /**
     * The coordinates go into mmkv before the launch, so the screen finds them when it starts. The
     * share test expects the same LON and LAT back in its link. A non-empty shop name is the sign
     * that shop info has arrived.
     */
    private fun openShop(id: String): ShopDetailsActivity {
        mmkv.putString("lon", LON)
        mmkv.putString("lat", LAT)
        val shop = launch(ShopDetailsActivity::class.java, bundleOf("user_id" to id))
        waitUntil { shop.mBind.tvShopName.text.isNotEmpty() }
        return shop
    }

    /** Product names listed on the shop's page [page]. */
    private fun listed(shop: ShopDetailsActivity, page: Int): List<String?> {
        // Tab pages carry the ViewPager2 fragment tag "f" plus their item id, which here is the
        // tab index. A page not yet created gives an empty list, so waitUntil simply polls again.
        val fragment = shop.supportFragmentManager.findFragmentByTag("f$page") as SpecialFragment? ?: return emptyList()
        return (fragment.mBind.rvSpecial.adapter as MineStoreAdapter).data.map { it.name }
    }

    /** Opens the call sheet (CALL_PHONE granted) and returns its two number rows. */
    private fun callSheet(shop: ShopDetailsActivity): Pair<TextView, TextView> {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        click(shop.mBind.btnCallPhone)
        waitUntil { latestDialog() != null }
        val sheet = latestDialog()!!
        return sheet.findViewById<TextView>(R.id.tvPhoneOne) to sheet.findViewById(R.id.tvPhoneTwo)
    }

    @Test
    fun shopDetailsShowInfoAndProductTabs() {
        val shop = openShop("1")
        val b = shop.mBind
        // The expected distance comes from the same store info call with the same coordinates, so
        // it follows the server's own figure rather than a fixed number.
        val info = api("/api/store/info", "user_id" to "1", "long" to LON, "lat" to LAT)["data"].asJsonObject
        assertEquals("水头石材行", b.tvShopName.text.toString())
        assertEquals("${info["distance"].asDouble}km", b.tvShopDistance.text.toString())
        assertEquals("13800000001\t\t\t0595-86000001", b.tvShopPhoneNumber.text.toString())
        assertEquals("福建省南安市水头镇石材城A区8号\n福建省南安市水头镇滨海大道12号", b.tvShopAddress.text.toString())

        // A tab's place in this list is its page index for listed, and each list gives the
        // products in their expected order.
        val tabs = listOf("全部" to listOf("印度红大板", "中国黑火烧板", "芝麻白花岗岩"),
            "特价区" to listOf("中国黑火烧板", "芝麻白花岗岩"), "精品区" to listOf("印度红大板"))
        tabs.forEachIndexed { page, (title, names) ->
            click(findText(b.tabGroup, title)!!)
            waitUntil { listed(shop, page) == names }
        }
    }

    @Test
    fun collectShopNeedsLoginThenCollectsAndUncollects() {
        var shop = openShop("2")
        click(shop.mBind.btnCollectShop)
        follow(LoginActivity::class.java)

        val user = logIn()
        shop = openShop("2")
        val heart = shop.mBind.btnCollectShop
        // Queries page 1 of the user's collected shops afresh on each call and keeps only their
        // user_id values.
        val collected = { api("/api/store/collect/list", "token" to user.token, "page" to "1")["data"].asJsonArray.map { it.asJsonObject["user_id"].asString } }
        click(heart)
        waitUntil { iconRes(heart) == R.mipmap.common_title_liked }
        assertEquals(listOf("2"), collected())
        settle(500)
        click(heart)
        waitUntil { iconRes(heart) == R.mipmap.common_title_like }
        assertEquals(emptyList<String>(), collected())
    }

    @Test
    fun callConfirmSendsBusinessMessageAndDials() {
        logIn("13800000002")
        val shop = openShop("1")
        val (one, two) = callSheet(shop)
        assertEquals("13800000001", one.text.toString())
        assertEquals("0595-86000001", two.text.toString())
        click(two)
        val confirm = latestDialog()!!
        assertEquals("是否确定拨打商家电话", confirm.findViewById<TextView>(R.id.tvMobilePhone).text.toString())

        click(confirm.findViewById(R.id.tvCallPhone))
        // The test waits for the server's record of the business message before it checks the dial
        // intent. That record must carry the tapped second number and the logged-in user's number.
        waitUntil { server.businessMessages().isNotEmpty() }
        val sent = server.businessMessages()[0]
        assertEquals("0595-86000001" to "13800000002", sent["business_mobile"] to sent["user_mobile"])
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:0595-86000001", dial.dataString)
    }

    @Test
    fun callSheetHidesMissingSecondNumber() {
        // Shop 2 is expected to have a single number, so only the first row shows text and the
        // second is hidden.
        val (one, two) = callSheet(openShop("2"))
        assertEquals("13800000002", one.text.toString())
        assertEquals(View.GONE, two.visibility)
    }

    @Test
    @Config(shadows = [ShadowWxApi::class], instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun shopShareToMomentsWithoutThumbnailWhenAvatarFails() {
        val owner = logIn("13800000001")
        // The owner's avatar points at an image path on the test server that is not expected to
        // load, which is what leaves the shared message without a thumbnail.
        api("/api/store/user/info/update", "token" to owner.token, "key" to "avatar", "value" to "http://127.0.0.1:${server.port()}/images/none.jpg")
        // Clears shares recorded by earlier tests, so the size checks below count only this test's
        // shares.
        ShadowWxApi.sent.clear()
        // Shop info that never arrives (no such shop): share has nothing to send.
        val missing = launch(ShopDetailsActivity::class.java, bundleOf("user_id" to "99"))
        waitUntil { latestToast() == "店铺不存在" }
        click(missing.mBind.btnShareShop)
        // The share dialog may not open for a missing shop, so the Moments tap is made only if a
        // dialog exists.
        latestDialog()?.let { click(it.findViewById(R.id.flShareWxCircle)) }
        settle(200)
        assertEquals(0, ShadowWxApi.sent.size)

        val shop = openShop("1")
        click(shop.mBind.btnShareShop)
        click(latestDialog()!!.findViewById(R.id.flShareWxCircle))
        waitUntil { ShadowWxApi.sent.isNotEmpty() }
        val req = lastShare()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("http://share.example/wap/shop?user_id=1&long=$LON&lat=$LAT", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("水头石材行", req.message.title)
        assertTrue(req.message.description.endsWith("认证优质店铺"))
        assertNull(req.message.thumbData)
    }
}
