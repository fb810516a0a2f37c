/*
 * ListTest gives the browse tests shared helpers. They record the goods-list pages sent, through
 * an interceptor on RxHttp's client, and locate each SpecialFragment page by its ViewPager2 tag.
 * They also read the names in a page's adapter, open a filter popup and tap one of its items, and
 * measure a filter cell at a forced width. BrowseTest starts MainActivity and checks tab
 * switching, opening details, combining and clearing filters, and paging through a list 20 items
 * at a time.
 */
package com.dratalio.zsyte.xxx

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dratalio.zsyte.xxx.app.widget.popup.CustomPartShadowPopupView
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.ProductDetailsActivity
import com.dratalio.zsyte.xxx.ui.fragment.OneFragment
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment
import com.google.gson.JsonParser
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rxhttp.RxHttpPlugins

/** Helpers shared by the browse and search tests: lists, popups and the goods requests sent. */
abstract class ListTest : AppTest() {
    /**
     * Each entry has the form "type:page" and is added on OkHttp's threads, so writers and readers
     * both synchronize on the list.
     */
    val pages = mutableListOf<String>()

    /** Records the page of every /api/goods/list request the app sends. */
    fun recordPages() {
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor { chain ->
            val request = chain.request()
            if (request.url.encodedPath == "/api/goods/list") {
                // The body is parsed as a JSON object, so a form body would throw inside the
                // interceptor. JsonElement.toString keeps quotes on strings: numeric type 1 and
                // page 2 record as "1:2", but string values would record as "\"1\":\"2\"" and
                // break the assertions.
                val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
                val json = JsonParser.parseString(body).asJsonObject
                synchronized(pages) { pages += "${json["type"]}:${json["page"]}" }
            }
            chain.proceed(request)
        }.build())
    }

    fun page(activity: FragmentActivity, index: Int): SpecialFragment {
        // ViewPager2's FragmentStateAdapter tags pages "f" plus the item id, and with the default
        // ids that is the position. The pages sit in OneFragment's child manager when it hosts
        // them, otherwise in the activity's own manager. The cast fails if no page has that tag.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<OneFragment>().firstOrNull()
        val fm = host?.childFragmentManager ?: activity.supportFragmentManager
        return fm.findFragmentByTag("f$index") as SpecialFragment
    }

    fun list(page: SpecialFragment): RecyclerView = page.requireView().findViewById(R.id.rvSpecial)

    @Suppress("UNCHECKED_CAST")
    fun names(page: SpecialFragment): List<String?> =
        (list(page).adapter as BaseQuickAdapter<CommonEntityItem, *>).data.map { it.name }

    fun waitNames(page: SpecialFragment, vararg expected: String) {
        try {
            // Sorting both sides ignores order. A timeout raises IllegalStateException from check,
            // which is rethrown as an AssertionError naming what was actually shown.
            waitUntil { names(page).sortedBy { it } == expected.sorted() }
        } catch (e: IllegalStateException) {
            throw AssertionError("shown: ${names(page)}")
        }
    }

    fun emptyShown(page: SpecialFragment) = page.requireView().findViewById<View>(R.id.rlEmpty).visibility == View.VISIBLE

    /** Opens the filter popup from [label] and taps its item [text]. */
    fun pick(activity: Activity, label: Int, text: String) {
        click(activity.findViewById(label))
        frames()
        val popup = find(activity.findViewById(android.R.id.content)) { it is CustomPartShadowPopupView }!!
        click(findText(popup, text)!!)
        frames()
        assertTrue(find(activity.findViewById(android.R.id.content)) { it is CustomPartShadowPopupView } == null)
    }

    /** Lays the filter [cell] out narrower than its label and arrow, as a long pick is on a phone: both stay inside, the label on one line. */
    fun assertFitsInNarrowCell(activity: Activity, cell: Int, label: Int, arrow: Int) {
        val c = activity.findViewById<ViewGroup>(cell)
        val l = activity.findViewById<TextView>(label)
        val a = activity.findViewById<View>(arrow)
        // The cell is made two pixels narrower than label plus arrow plus margin. For example, a
        // label of 100, an arrow of 20 and a margin of 4 give 122 rather than 124, so the layout
        // has to shrink the label.
        val width = l.width + a.width + (a.layoutParams as ViewGroup.MarginLayoutParams).marginStart - 2
        c.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(c.height, View.MeasureSpec.EXACTLY))
        c.layout(0, 0, width, c.height)
        assertTrue("label ${l.left}..${l.right}, arrow ..${a.right} in $width", l.left >= 0 && a.right <= width)
        // A single line shows that the squeezed label was shortened rather than wrapped.
        assertEquals(1, l.lineCount)
    }

    /**
     * A depth-first, pre-order search that returns the first view matching test, the root
     * included, or null.
     */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}

class BrowseTest : ListTest() {

    private fun home(): MainActivity {
        val main = launch(MainActivity::class.java)
        // The pager's fragments attach asynchronously, so the test waits for them before looking a
        // page up by tag.
        waitUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        frames()
        settle() // a tab asks for its first page twice at start: let both answers land
        return main
    }

    @Test
    fun tabsListProductsOfTheirTypeAndOpenDetails() {
        val main = home()
        val special = page(main, 0)
        waitNames(special, "芝麻白花岗岩", "中国黑火烧板", "灰麻荒料", "黄锈石蘑菇石")
        frames()
        click(findText(main.findViewById(R.id.tabGroup), "精品区")!!)
        frames()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.pagerHome).currentItem)
        val boutique = page(main, 1)
        waitNames(boutique, "爵士白大理石", "印度红大板", "黑金沙台面", "青石板岩文化石")
        frames()
        // The third row (adapter position 2) must start ProductDetailsActivity with that row's
        // item as the good_detail extra.
        click(list(boutique).findViewHolderForAdapterPosition(2)!!.itemView)
        val intent = nextStarted()!!
        assertEquals(ProductDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("黑金沙台面", intent.getParcelableExtra<CommonEntityItem>("good_detail")!!.name)
        pick(main, R.id.llScalpPrice, "500~1000")
        assertFitsInNarrowCell(main, R.id.llScalpPrice, R.id.tvScalpPrice, R.id.ivScalpPrice)
        waitNames(boutique, "爵士白大理石", "印度红大板")
        // Refreshing drops the price filter: the full list returns and the price label goes back
        // to its default text.
        boutique.onRefresh()
        waitNames(boutique, "爵士白大理石", "印度红大板", "黑金沙台面", "青石板岩文化石")
        assertEquals("价格", main.findViewById<android.widget.TextView>(R.id.tvScalpPrice).text.toString())
    }

    @Test
    fun filtersCombineAndClearAndTabChangeResetsThem() {
        val main = home()
        val special = page(main, 0)
        waitNames(special, "芝麻白花岗岩", "中国黑火烧板", "灰麻荒料", "黄锈石蘑菇石")
        pick(main, R.id.llScalpArea, "福建泉州")
        waitNames(special, "灰麻荒料", "黄锈石蘑菇石")
        val area = main.findViewById<android.widget.TextView>(R.id.tvScalpArea)
        assertEquals("福建泉州", area.text.toString())
        // A selected filter shows its choice in the theme color.
        assertEquals(main.getColor(R.color.theme_color), area.currentTextColor)
        pick(main, R.id.llScalpPrice, "100~500")
        waitNames(special, "黄锈石蘑菇石")
        pick(main, R.id.llScalpColor, "红色")
        // A color with no matching products shows the empty view instead of an empty list.
        waitUntil { emptyShown(special) }
        pick(main, R.id.llScalpColor, "全部")
        // The second pick in the color popup drops the color filter, and the area and price result
        // returns.
        waitNames(special, "黄锈石蘑菇石")
        click(findText(main.findViewById(R.id.tabGroup), "精品区")!!)
        frames()
        // Changing tab resets the area label to its default text.
        assertEquals("地区", area.text.toString())
        waitNames(page(main, 1), "爵士白大理石", "印度红大板", "黑金沙台面", "青石板岩文化石")
    }

    @Test
    fun pagingAsksForTheNextPageAfterAFullOneAndStopsAfterAShortOne() {
        // The 38 added products plus the four type-1 products already listed make 42. Pages of 20
        // then give 20, 40 and 42, and the short third page ends loading.
        addGoods(logIn().token, 38)
        recordPages()
        val main = home()
        val special = page(main, 0)
        waitUntil { names(special).size == 20 }
        for (size in listOf(40, 42)) {
            scrollToEnd(list(special))
            waitUntil { names(special).size == size }
        }
        scrollToEnd(list(special))
        settle(300)
        // distinct is used because the first page is asked for twice at start, so it is recorded
        // twice.
        assertEquals(listOf("1:1", "1:2", "1:3"), synchronized(pages) { pages.distinct() })
        assertEquals(LoadMoreStatus.End, (list(special).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus)
        click(findText(main.findViewById(R.id.tabGroup), "精品区")!!)
        click(findText(main.findViewById(R.id.tabGroup), "特价区")!!)
        waitUntil { names(special).size == 20 }
        // Coming back to the tab reloads from page 1, not from the page reached before.
        assertEquals("1:1", synchronized(pages) { pages.filter { it.startsWith("1:") }.last() })
    }
}
