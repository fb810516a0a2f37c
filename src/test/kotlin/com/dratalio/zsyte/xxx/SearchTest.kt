package com.dratalio.zsyte.xxx

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.SearchActivity
import com.dratalio.zsyte.xxx.ui.activity.SearchResultActivity
import com.dratalio.zsyte.xxx.ui.adapter.SearchHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SearchTest : ListTest() {

    private fun search(field: EditText, term: String) {
        field.setText(term)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Opens the results for [term], with the attribute lists cached as MainActivity caches them. */
    private fun results(term: String): SearchResultActivity {
        mmkv.putString("scalp_list", api("/api/type/list")["data"].toString())
        return launch(SearchResultActivity::class.java, Bundle().apply { putString("search_name", term) })
            .also { settle() } // a tab asks for its first page twice at start: let both answers land
    }

    @Test
    fun searchSavesHistoryOpensResultsAndClears() {
        val main = launch(MainActivity::class.java)
        waitUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        click(main.findViewById(R.id.tvSearch))
        val intent = nextStarted()!!
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        val screen = controller.get()
        assertTrue(screen.findViewById<View>(R.id.rlEmpty).isShown)
        search(screen.findViewById(R.id.etSearchContent), "黑")
        val opened = nextStarted()!!
        assertEquals(SearchResultActivity::class.java.name, opened.component!!.className)
        assertEquals("黑", opened.getStringExtra("search_name"))
        controller.pause().stop().restart().start().resume()
        frames()
        val history = screen.findViewById<RecyclerView>(R.id.rvHistory)
        assertEquals(listOf("黑"), (history.adapter as SearchHistoryAdapter).data)
        assertTrue(history.isShown && !screen.findViewById<View>(R.id.rlEmpty).isShown)
        click(screen.findViewById(R.id.tvClearHistory))
        assertEquals("", mmkv.getString("history", ""))
        assertTrue(screen.findViewById<View>(R.id.rlEmpty).isShown && !history.isShown)
        click(screen.findViewById(R.id.tvCancel))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resultsFollowTheTermTabsFiltersAndANewSearch() {
        val screen = results("石")
        waitNames(page(screen, 0), "黄锈石蘑菇石")
        search(screen.findViewById(R.id.etSearchContent), "板")
        waitNames(page(screen, 0), "中国黑火烧板")
        assertTrue(mmkv.getString("history", "")!!.contains("\"板\""))
        pick(screen, R.id.llScalpAddress, "福建泉州")
        waitUntil { emptyShown(page(screen, 0)) }
        click(findText(screen.findViewById(R.id.tabGroup), "精品区")!!)
        assertEquals("地区", screen.findViewById<android.widget.TextView>(R.id.tvScalpAddress).text.toString())
        val boutique = page(screen, 1)
        waitNames(boutique, "印度红大板", "青石板岩文化石")
        pick(screen, R.id.llScalpAll, "最新上架")
        assertFitsInNarrowCell(screen, R.id.llScalpAll, R.id.tvScalpAll, R.id.ivScalpAll)
        waitUntil { names(boutique) == listOf("青石板岩文化石", "印度红大板") }
        pick(screen, R.id.llScalpAddress, "福建水头")
        waitNames(boutique, "印度红大板")
        assertEquals("福建水头", screen.findViewById<android.widget.TextView>(R.id.tvScalpAddress).text.toString())
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyView() {
        val screen = results("无此石")
        waitUntil { emptyShown(page(screen, 0)) }
        assertFalse(names(page(screen, 0)).isNotEmpty())
    }
}
