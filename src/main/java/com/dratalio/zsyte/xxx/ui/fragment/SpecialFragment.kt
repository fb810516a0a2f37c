/*
 * Shows a paged two-column product grid for one tab position, loading data through TestViewModel
 * and filling the grid from specialData. Every request path sets isBreak before calling
 * getCurrentPage. Those paths are the first lazy load, pull-to-refresh, load-more, filter changes
 * and filter clearing. getCurrentPage uses the flag to reset the page to 1 or advance it, and the
 * observer uses the same flag to replace or append the list. The host activity decides the
 * adapter, and isShop from the arguments picks the shop product request instead of the filtered
 * special list.
 */
package com.dratalio.zsyte.xxx.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.ext.getMmkv
import com.dratalio.zsyte.xxx.app.widget.loadmore.CustomLoadMoreView
import com.dratalio.zsyte.xxx.databinding.FragmentSpecialBinding
import com.dratalio.zsyte.xxx.ui.activity.SearchResultActivity
import com.dratalio.zsyte.xxx.ui.activity.ShopDetailsActivity
import com.dratalio.zsyte.xxx.ui.adapter.CommonStoneAdapter
import com.dratalio.zsyte.xxx.ui.adapter.MineStoreAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.base.BaseVbFragment
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.XLog

/**
 *    desc   : 特价界面
 */
class SpecialFragment : BaseVbFragment<TestViewModel, FragmentSpecialBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Filter values sent with each special-list request; filterConditions sets them, and refresh
     * or clearing resets them all to empty strings.
     */
    var material_id: String? = null

    var address_id: String? = null

    var color_id: String? = null

    var price_id: String? = null

    var order: String? = null

    //搜索内容
    var searchContent: String? = null

    /**
     * Last page requested; only getCurrentPage changes it.
     */
    private var currentPage = 0

    /**
     * True when the next response should replace the list from page 1, false when it should be
     * appended as the next page. It must be set before getCurrentPage is called, since that call
     * reads it.
     */
    private var isBreak = false

    /**
     * Fixed from the host activity in initView, so every later adapter access repeats the same
     * choice to reach the adapter bound to the grid.
     */
    var isMineStore = false

    /**
     * Coordinates read from MMKV under "lat" and "lon"; they are read again on resume, refresh and
     * clearing, so requests send the latest stored values.
     */
    var lat = ""

    var lon = ""

    /**
     * Tab position passed to every request; it stays -1 if no arguments were given.
     */
    var currentPosition = -1

    var isShop = false

    var isSearch = false //是否是搜索过来的

    /**
     * Taken from ShopDetailsActivity in lazyLoadData; it stays null under other hosts.
     */
    var shopId: String? = null

    private val mAdapter: CommonStoneAdapter by lazy { CommonStoneAdapter() }

    private val mStoreAdapter: MineStoreAdapter by lazy { MineStoreAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the page can be selected, since a selection reloads it with these values.
        arguments?.let {
            currentPosition = it.getInt(ARG_PARAM1)
            isShop = it.getBoolean(ARG_PARAM2)
            isSearch = it.getBoolean(ARG_PARAM3)
        }
        isMineStore = activity is ShopDetailsActivity
        mBind.rvSpecial.apply {
            layoutManager =
                GridLayoutManager(activity, 2)
            addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .horizontalSpacing(dp2px(8f))
                    .verticalSpacing(dp2px(12f))
                    .borderVisible(true)
                    .create()
            )
            XLog.e("init", isMineStore.toString())
            adapter = if (isMineStore)
                mStoreAdapter
            else
                mAdapter
            (if (isMineStore) mStoreAdapter else mAdapter).apply {
                animationEnable = false
                // Load-more fires automatically on scroll, but not while the first page does not
                // fill the screen; it calls this fragment's onLoadMore.
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                loadMoreModule.isAutoLoadMore = true
                loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                loadMoreModule.setOnLoadMoreListener(this@SpecialFragment)
            }

        }
        mBind.swipeLayout.setOnRefreshListener(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load always starts at page 1 and replaces whatever the adapter holds.
        isBreak = true
        // Host-specific values are read here rather than in initView; a host that is neither
        // activity leaves shopId and searchContent unchanged.
        if (activity is ShopDetailsActivity) {
            shopId = (activity as ShopDetailsActivity).userId
        } else if (activity is SearchResultActivity) {
            searchContent = (activity as SearchResultActivity).searchContent
        }
        lat = getMmkv().getString("lat", "").toString()
        lon = getMmkv().getString("lon", "").toString()
        // isShop requests the shop's products with only shop id, position and page. Otherwise the
        // filtered special list is requested, and searchContent is sent only when the fragment was
        // opened from search.
        if (isShop)
            mViewModel.getShopProductList(shopId, currentPosition, getCurrentPage())
        else
            mViewModel.getSpecialList(
                false,
                currentPosition,
                getCurrentPage(),
                lon,
                lat,
                material_id,
                color_id,
                price_id,
                order,
                if (isSearch) searchContent else "",
                address_id
            )
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.specialData.observe(this, {
            // Stops the refresh spinner and switches load-more back on, since refresh and errors
            // turn it off.
            mBind.swipeLayout.isRefreshing = false
            (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.isEnableLoadMore = true
            if (it.size > 0) {
                mBind.rlEmpty.visibility = View.GONE
                // A page of 20 or more items counts as possibly not the last, so load-more stays
                // open, while a shorter page ends it. For example, a load-more that returns 7
                // items appends them and calls loadMoreEnd, so scrolling no longer asks for
                // another page.
                if (it.size >= 20) {
                    if (isBreak) {
                        (if (isMineStore) mStoreAdapter else mAdapter).setNewInstance(it)
                    } else {
                        (if (isMineStore) mStoreAdapter else mAdapter).addData(it)
                    }
                    (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.loadMoreComplete()
                } else {
                    if (isBreak) {
                        (if (isMineStore) mStoreAdapter else mAdapter).setNewInstance(it)
                    } else {
                        (if (isMineStore) mStoreAdapter else mAdapter).addData(it)
                    }
                    (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.loadMoreEnd(true)
                    (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty first page clears the grid and shows the empty view, while an empty
                // later page only ends load-more and keeps the items already shown.
                if (isBreak) {
                    (if (isMineStore) mStoreAdapter else mAdapter).setNewInstance(it)
                    mBind.rlEmpty.visibility = View.VISIBLE
                } else {
                    (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.loadMoreEnd(true)
                }
            }
        })
    }

    /**
     * Pull-to-refresh drops every filter and restarts at page 1. Load-more is switched off until
     * the response arrives, so no next-page request runs while the refresh is pending.
     */
    override fun onRefresh() {
        lat = getMmkv().getString("lat", "").toString()
        lon = getMmkv().getString("lon", "").toString()
        activity?.let {
            hideOffKeyboard(it)
        }
        (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.isEnableLoadMore = false
        isBreak = true
        // A parent OneFragment, or failing that a SearchResultActivity host, is asked to reset its
        // own state through resumeStatus; other hosts are left alone.
        when (parentFragment) {
            is OneFragment -> {
                (parentFragment as OneFragment).resumeStatus()
            }
            else -> {
                if (activity is SearchResultActivity)
                    (activity as SearchResultActivity).resumeStatus()
            }
        }
        // Writes these fixed values to the MMKV keys "0" to "4" before reloading; filterClearScalp
        // writes the same set.
        getMmkv().putInt("0", 2)
        getMmkv().putInt("1", 0)
        getMmkv().putInt("2", 0)
        getMmkv().putInt("3", 0)
        getMmkv().putInt("4", 0)
        material_id = ""
        color_id = ""
        price_id = ""
        order = ""
        address_id = ""
        if (isShop)
            mViewModel.getShopProductList(shopId, currentPosition, getCurrentPage())
        else
            mViewModel.getSpecialList(
                false,
                currentPosition,
                getCurrentPage(),
                lon,
                lat,
                material_id,
                color_id,
                price_id,
                order,
                if (isSearch) searchContent else "",
                address_id
            )
    }

    override fun onLoadMore() {
        // Keeping isBreak false makes getCurrentPage advance the page and the observer append the
        // result.
        isBreak = false
        if (isShop)
            mViewModel.getShopProductList(shopId, currentPosition, getCurrentPage())
        else
            mViewModel.getSpecialList(
                false,
                currentPosition,
                getCurrentPage(),
                lon,
                lat,
                material_id,
                color_id,
                price_id,
                order,
                if (isSearch) searchContent else "",
                address_id
            )
    }

    /**
     * For example, after the first load currentPage is 1, and two load-mores return 2 and then 3.
     * A refresh or filter change then returns 1 again.
     */
    fun getCurrentPage(): Int {
        if (!isBreak)
            currentPage += 1
        else
            currentPage = 1
        return currentPage
    }

    fun filterConditions(
        materialId: String?,
        colorId: String?,
        priceId: String?,
        orders: String? = "1",
        addressId: String?,
        search: String? = "",
        isInputSearch: Boolean = false
    ) {
        // Null or empty arguments keep the current filter value, "-1" clears it to an empty
        // string, and any other value replaces it. For example, filterConditions("5", null, "-1",
        // addressId = null) sets material_id to "5", keeps color_id, clears price_id and sets
        // order to "1" from the default.
        if (isInputSearch)
            // searchContent changes only for input searches, so a filter change keeps the last
            // search text.
            searchContent = search
        if (!materialId.isNullOrEmpty()) {
            material_id = if (materialId == "-1") "" else materialId
        }
        if (!colorId.isNullOrEmpty()) {
            color_id = if (colorId == "-1") "" else colorId
        }
        if (!priceId.isNullOrEmpty()) {
            price_id = if (priceId == "-1") "" else priceId
        }
        if (!orders.isNullOrEmpty()) {
            order = if (orders == "-1") "" else orders
        }
        if (!addressId.isNullOrEmpty()) {
            address_id = if (addressId == "-1") "" else addressId
        }
        // New filters start again at page 1 and replace the list.
        isBreak = true
        mViewModel.getSpecialList(
            false,
            currentPosition,
            getCurrentPage(),
            lon,
            lat,
            material_id,
            color_id,
            price_id,
            order,
            if (isSearch) searchContent else "",
            address_id
        )
    }

    /*
    清空筛选条件
     */
    fun filterClearScalp(
        search: String? = ""
    ) {
        // The search text is replaced even when the default empty string is used.
        searchContent = search
        // Clearing restarts from page 1 and replaces the list.
        isBreak = true
        lat = getMmkv().getString("lat", "").toString()
        lon = getMmkv().getString("lon", "").toString()
        getMmkv().putInt("0", 2)
        getMmkv().putInt("1", 0)
        getMmkv().putInt("2", 0)
        getMmkv().putInt("3", 0)
        getMmkv().putInt("4", 0)
        material_id = ""
        color_id = ""
        price_id = ""
        order = ""
        address_id = ""
        if (isShop)
            mViewModel.getShopProductList(shopId, currentPosition, getCurrentPage())
        else
            mViewModel.getSpecialList(
                false,
                currentPosition,
                getCurrentPage(),
                lon,
                lat,
                material_id,
                color_id,
                price_id,
                order,
                if (isSearch) searchContent else "",
                address_id
            )
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        activity?.let {
            hideOffKeyboard(it)
        }
        (if (isMineStore) mStoreAdapter else mAdapter).loadMoreModule.isEnableLoadMore = false
        isBreak = true
    }

    override fun onResume() {
        super.onResume()
        lat = getMmkv().getString("lat", "").toString()
        lon = getMmkv().getString("lon", "").toString()
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        private const val ARG_PARAM3 = "param3"

        private var param1 = 0


        /**
         * Stores the tab position and both flags in the arguments; the shop id used in requests
         * comes from the host activity in lazyLoadData.
         */
        fun newInstance(currentPosition: Int, isShop: Boolean, shopId: String, isSearch: Boolean = false) =
            SpecialFragment().apply {
                // These arguments are read back in initView.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, currentPosition)
                    putBoolean(ARG_PARAM2, isShop)
                    putBoolean(ARG_PARAM3, isSearch)
                }
            }
    }

}
