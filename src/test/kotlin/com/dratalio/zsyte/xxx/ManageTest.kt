/*
 * Robolectric tests of the list screens for one's own products, collected products and collected
 * shops, and of the product details screen. They cover opening a row, manage mode with ticked
 * rows, and deletion confirmed in a dialog. Each test logs in, seeds the backend through api or
 * addGoods where needed, launches the screen and compares the adapter's data with the ids the
 * backend returns for the same list. row lays the RecyclerView out at a fixed size so view holders
 * exist before a row is read or tapped. tick must run before confirmDelete, since the delete
 * controls act on the rows ticked in manage mode.
 */
package com.dratalio.zsyte.xxx

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.data.response.ShopInfoEntity
import com.dratalio.zsyte.xxx.ui.activity.CollectProductActivity
import com.dratalio.zsyte.xxx.ui.activity.CollectShopActivity
import com.dratalio.zsyte.xxx.ui.activity.MineProductActivity
import com.dratalio.zsyte.xxx.ui.activity.ProductDetailsActivity
import com.dratalio.zsyte.xxx.ui.activity.PushProductActivity
import com.dratalio.zsyte.xxx.ui.activity.ShopDetailsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ManageTest : AppTest() {

    companion object {
        /** The row at [i] of [rv], after a layout pass at the test screen's size. */
        fun row(rv: RecyclerView, i: Int): View {
            // EXACTLY specs force the list to the 720 by 1280 size regardless of its layout
            // params.
            val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            rv.measure(spec(720), spec(1280))
            rv.layout(0, 0, 720, 1280)
            // A position outside the laid-out area has no view holder and the !! fails; callers
            // scroll first when they need a later row.
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> items(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data
    }

    /**
     * Set by each test from logIn before ids is used.
     */
    private lateinit var token: String

    private fun ids(path: String) =
        api(path, "token" to token)["data"].asJsonArray.map { it.asJsonObject["id"]?.asString ?: it.asJsonObject["shop_id"].asString }

    /** Enters manage mode and ticks [rows]. */
    private fun tick(root: View, rv: RecyclerView, vararg rows: Int) {
        click(root.findViewById(R.id.tvManager))
        // tvManager toggles manage mode and reads 完成 while manage mode is on.
        assertEquals("完成", root.findViewById<TextView>(R.id.tvManager).text.toString())
        // In manage mode a row tap ticks the row instead of opening it.
        rows.forEach { click(row(rv, it)) }
    }

    /** Taps [delete] and confirms the question with 是. */
    private fun confirmDelete(root: View, delete: Int) {
        click(root.findViewById(delete))
        val dialog = latestDialog()!!
        // The delete question reuses the call-phone dialog layout: the text sits in tvMobilePhone
        // and the yes button is tvCallPhone.
        assertEquals("是否删除", dialog.findViewById<TextView>(R.id.tvMobilePhone).text.toString())
        click(dialog.findViewById(R.id.tvCallPhone))
    }

    @Test
    fun myProductsOpenEditAndDeleteTicked() {
        token = logIn().token
        val activity = launch(MineProductActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.commonRecy)
        waitUntil { items<CommonEntityItem>(rv).isNotEmpty() }
        // The backend's ids, in order, are the order the list must show.
        val before = ids("/api/my/goods/list")
        assertEquals(before, items<CommonEntityItem>(rv).map { it.id })
        assertEquals(items<CommonEntityItem>(rv)[0].name, row(rv, 0).findViewById<TextView>(R.id.tvStoneName).text)

        click(row(rv, 0))
        val details = nextStarted()!!
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
        // Own products open details with nav_type 1.
        assertEquals(1, details.getIntExtra("nav_type", 0))

        val root = activity.window.decorView
        tick(root, rv, 1)
        // With only row 1 ticked, the editor button opens PushProductActivity for that row's
        // goods_id.
        click(activity.findViewById(R.id.tvEditor))
        val edit = nextStarted()!!
        assertEquals(PushProductActivity::class.java.name, edit.component!!.className)
        assertEquals(before[1], edit.getStringExtra("goods_id"))

        confirmDelete(root, R.id.tvDelete)
        // Only the ticked row 1 goes; the wait ends when the list is one shorter.
        waitUntil { items<CommonEntityItem>(rv).size == before.size - 1 }
        assertEquals("删除成功", latestToast())
        // The list is reloaded from page 1: exactly what the backend now holds.
        assertEquals(before - before[1], ids("/api/my/goods/list"))
        assertEquals(before - before[1], items<CommonEntityItem>(rv).map { it.id })
        // After deletion manage mode has ended: the delete bar is hidden and row 0 shows no tick
        // image.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llDelete).visibility)
        assertNull(row(rv, 0).findViewById<ImageView>(R.id.ivSelectTag).drawable)
    }

    @Test
    fun deletingWithNothingTickedSendsNoIdAndChangesNothing() {
        token = logIn().token
        val activity = launch(MineProductActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.commonRecy)
        waitUntil { items<CommonEntityItem>(rv).isNotEmpty() }
        val before = ids("/api/my/goods/list")
        // Calling tick with no rows only enters manage mode.
        tick(activity.window.decorView, rv)
        confirmDelete(activity.window.decorView, R.id.tvDelete)
        // With nothing ticked the app only toasts, so the backend and the list keep the same ids.
        waitUntil { latestToast() == "请选择要删除的产品" }
        settle(200)
        assertEquals(before, ids("/api/my/goods/list"))
        assertEquals(before, items<CommonEntityItem>(rv).map { it.id })
    }

    @Test
    fun productListsLoadPastTwoFullPagesAndLeavingManageDropsTicksOffScreen() {
        token = logIn().token
        // With these 38 the account holds 41 goods, as the last check asserts, so pages of 20 load
        // as 20, 20 and 1.
        addGoods(token, 38)
        // page_size 100 fetches every item in one call, so the count is not capped by paging.
        val all = { path: String -> api(path, "token" to token, "page_size" to "100")["data"].asJsonArray.size() }
        api("/api/my/goods/list", "token" to token, "page_size" to "100")["data"].asJsonArray
            .forEach { api("/api/goods/collect/add", "token" to token, "goods_id" to it.asJsonObject["id"].asString) }
        // The same steps run on both product lists; only the screen, the list path and the delete
        // button id differ.
        for ((cls, path, delete) in listOf(Triple(MineProductActivity::class.java, "/api/my/goods/list", R.id.tvDelete),
                Triple(CollectProductActivity::class.java, "/api/goods/collect/list", R.id.flDelete))) {
            val activity = launch(cls)
            val rv = activity.findViewById<RecyclerView>(R.id.commonRecy)
            waitUntil { items<CommonEntityItem>(rv).size == 20 }
            // Each scroll to the end loads one more page: 20 becomes 40, then 41.
            for (size in listOf(40, 41)) {
                scrollToEnd(rv)
                waitUntil { items<CommonEntityItem>(rv).size == size }
            }
            // Row 0 is ticked and scrolled away; leaving manage mode and coming back leaves nothing ticked.
            val root = activity.window.decorView
            rv.scrollToPosition(0)
            tick(root, rv, 0)
            scrollToEnd(rv)
            // Leaving manage mode while the ticked row 0 is off screen must clear its tick; the
            // next entry into manage mode starts with nothing ticked.
            click(root.findViewById(R.id.tvManager))
            scrollToEnd(rv)
            click(root.findViewById(R.id.tvManager))
            confirmDelete(root, delete)
            settle(300)
            // The total is still 41, so the delete removed nothing.
            assertEquals(41, all(path))
        }
    }

    @Test
    fun collectedProductsUncollectTickedAndHideManageWhenEmpty() {
        token = logIn().token
        // Goods 3 and 5 are collected in that order, and the list shows the later one first.
        listOf("3", "5").forEach { api("/api/goods/collect/add", "token" to token, "goods_id" to it) }
        val activity = launch(CollectProductActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.commonRecy)
        waitUntil { items<CommonEntityItem>(rv).size == 2 }
        assertEquals(listOf("5", "3"), items<CommonEntityItem>(rv).map { it.id })

        click(row(rv, 0))
        val details = nextStarted()!!
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
        // Collected products pass the whole item as the good_detail parcelable rather than an id.
        assertEquals("5", details.getParcelableExtra<CommonEntityItem>("good_detail")!!.id)

        // Both rows ticked, so the delete empties the list.
        tick(activity.window.decorView, rv, 0, 1)
        confirmDelete(activity.window.decorView, R.id.flDelete)
        waitUntil { items<CommonEntityItem>(rv).isEmpty() }
        assertEquals("删除成功", latestToast())
        assertEquals(emptyList<String>(), ids("/api/goods/collect/list"))
        // Once empty, the manage button hides and the empty view shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvManager).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlEmpty).visibility)
    }

    @Test
    fun collectedShopsShowDistanceOpenShopAndUncollectTicked() {
        token = logIn().token
        // A stored location lets the list request distances from the server.
        mmkv.putString("lon", "118.4162")
        mmkv.putString("lat", "24.7085")
        listOf("2", "3").forEach { api("/api/store/collect/add", "token" to token, "shop_id" to it) }
        val activity = launch(CollectShopActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.commonRecy)
        waitUntil { items<ShopInfoEntity>(rv).size == 2 }
        // The same list fetched directly with the same long and lat gives the distance row 0 must
        // show, with km appended.
        val listed = api("/api/store/collect/list", "token" to token, "long" to "118.4162", "lat" to "24.7085")["data"].asJsonArray
        val first = row(rv, 0)
        // Row 0 is shop 3, the one collected last, as the detail intent below confirms.
        assertEquals("惠安石雕坊", first.findViewById<TextView>(R.id.tvShopName).text)
        assertEquals("${listed[0].asJsonObject["distance"].asDouble}km", first.findViewById<TextView>(R.id.tvShopDistance).text)
        assertTrue(listed[0].asJsonObject["distance"].asDouble > 10)

        click(first)
        val shop = nextStarted()!!
        assertEquals(ShopDetailsActivity::class.java.name, shop.component!!.className)
        // ShopDetailsActivity receives the shop id under the user_id extra.
        assertEquals("3", shop.getStringExtra("user_id"))

        // Row 1 is shop 2, so shop 3 is the one left.
        tick(activity.window.decorView, rv, 1)
        confirmDelete(activity.window.decorView, R.id.flDelete)
        waitUntil { items<ShopInfoEntity>(rv).size == 1 }
        // Shop deletion toasts a different text from product deletion.
        assertEquals("成功删除", latestToast())
        assertEquals(listOf("3"), ids("/api/store/collect/list"))
        assertEquals("3", items<ShopInfoEntity>(rv)[0].shop_id)
        // Manage mode has ended: a tap (past the adapter's 500 ms guard) opens the shop again.
        settle(500)
        click(row(rv, 0))
        assertEquals("3", nextStarted()!!.getStringExtra("user_id"))
    }

    @Test
    fun ownProductDetailsEditAndDelete() {
        token = logIn().token
        val mine = api("/api/my/goods/list", "token" to token)["data"].asJsonArray[0]
        val item = Gson().fromJson(mine, CommonEntityItem::class.java)
        // nav_type 1 opens details in the owner's view: shop info hidden and the delete bar shown.
        val activity = launch(ProductDetailsActivity::class.java, bundleOf("good_detail" to item, "nav_type" to 1))
        // The product name appears only once the details have loaded.
        waitUntil { activity.findViewById<TextView>(R.id.tvProductName).text == item.name }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rlShopInfo).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llDelete).visibility)

        click(activity.findViewById(R.id.tvEditor))
        val edit = nextStarted()!!
        assertEquals(PushProductActivity::class.java.name, edit.component!!.className)
        assertEquals(item.id, edit.getStringExtra("goods_id"))

        confirmDelete(activity.window.decorView, R.id.tvDelete)
        // Deleting from details finishes the screen, and the backend no longer lists the id.
        waitUntil { activity.isFinishing }
        assertEquals("删除成功", latestToast())
        assertTrue(item.id !in ids("/api/my/goods/list"))
    }
}
