/*
 * Shows a search screen whose past queries are kept as JSON in mmkv under "history" and listed in
 * a flexbox recycler. Each resume reloads that JSON into searchMap, copies its values into
 * historyList for the adapter, and shows either the history views or the empty view. Pressing the
 * keyboard search action saves the query, then opens SearchResultActivity with it unless the last
 * launch was under 500 ms ago.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.databinding.ActivitySearchBinding
import com.dratalio.zsyte.xxx.ui.adapter.SearchHistoryAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visibleOrGone

class SearchActivity : BaseActivity<TestViewModel, ActivitySearchBinding>(),
    TextView.OnEditorActionListener {


    override fun initView(savedInstanceState: Bundle?) {

        // Routes the keyboard's search action to onEditorAction.
        mBind.etSearchContent.setOnEditorActionListener(this)
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).run {
            titleBar(mBind.customToolbar)
            init()
        }
        mBind.rvHistory.run {
            layoutManager = FlexboxLayoutManager(this@SearchActivity)
            adapter = mAdapter
        }
        // History is reloaded on every resume, so a search saved just before opening the result
        // screen appears here when the user returns.
        val string = mmkv.getString("history", "")
        if (!string.isNullOrEmpty()) {
            historyList.clear()
            // Gson builds a HashMap, so the list follows hash order, not the order of searches.
            searchMap = Gson().fromJson(string, HashMap::class.java) as HashMap<String, String>
            searchMap.forEach { t, u ->
                historyList.add(u)
            }
        }
        mAdapter.setNewInstance(historyList)
        mBind.flHistory.visibility = if (searchMap.size > 0) View.VISIBLE else View.GONE
        mBind.rlEmpty.visibleOrGone(searchMap.size == 0)
        mBind.rvHistory.visibility = if (searchMap.size > 0) View.VISIBLE else View.GONE
    }

    // Search texts keyed by themselves, so a repeated search is stored once
    var searchMap: HashMap<String, String> = hashMapOf()
    private var historyList: ArrayList<String> = arrayListOf()

    /**
     * Inverts the base class's default toolbar setting.
     */
    override fun showToolBar(): Boolean = !super.showToolBar()

    private var lastClickTime: Long = 0
    /**
     * In milliseconds.
     */
    private val FAST_CLICK_DELAY_TIME = 500

    private val mAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter()
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(mBind.tvCancel, mBind.tvClearHistory) {
            when (it) {
                mBind.tvCancel -> {
                    finish()
                }
                mBind.tvClearHistory -> {
                    // With the key gone, the next onResume finds an empty string and skips
                    // parsing.
                    mmkv.remove("history")
                    searchMap.clear()
                    historyList.clear()
                    mAdapter.notifyDataSetChanged()
                    mBind.flHistory.visibility = View.GONE
                    mBind.rlEmpty.visibility = View.VISIBLE
                    mBind.rvHistory.visibility = View.GONE
                }
            }

        }

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // The text is both key and value, so a repeated search is stored once, and the
                // whole map is rewritten each time.
                searchMap[v?.text.toString()] = v?.text.toString()
                mmkv.putString("history", Gson().toJson(searchMap))
                //隐藏软键盘
                hideOffKeyboard()
                // History is saved before this check, so a quick repeat is still recorded but
                // opens no second result screen: searches at 1000 and 1300 ms differ by 300 < 500.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return false
                }
                lastClickTime = System.currentTimeMillis()
                val bundle = Bundle()
                bundle.putString("search_name", v?.text.toString())
                toStartActivity(SearchResultActivity::class.java, bundle)
                return true
            }
        }

        return false
    }
}
