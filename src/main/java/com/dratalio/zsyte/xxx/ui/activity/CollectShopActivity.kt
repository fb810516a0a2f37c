/*
 * Shows the user's collected shops as a paged list, with pull-to-refresh, automatic load-more and
 * a manage mode for deleting selected entries. Every request goes through
 * TestViewModel.getCollectShopList with coordinates read from mmkv, and the results come back
 * through collectShopListData. The isBreak flag links the two sides: callers set it before calling
 * getCurrentPage, which uses it to pick the page number, and the observer later uses it to choose
 * between replacing the list and appending to it. A delete is confirmed in a dialog, and when
 * unCollectShoptData emits, page 1 is reloaded and manage mode is turned off.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.widget.loadmore.CustomLoadMoreView
import com.dratalio.zsyte.xxx.databinding.ActivityCollectShopBinding
import com.dratalio.zsyte.xxx.ui.adapter.CollectShopAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CollectShopActivity : BaseActivity<TestViewModel,
    ActivityCollectShopBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private val mAdapter: CollectShopAdapter by lazy { CollectShopAdapter() }
    /**
     * These stay empty strings until onResume reads them from mmkv, and refresh, load-more and the
     * post-delete reload all reuse them.
     */
    var lon = ""
    var lat = ""
    /**
     * The last page number requested; only getCurrentPage changes it.
     */
    private var currentPage = 0

    /**
     * True means the next result is page 1 and replaces the list; false means it is a later page
     * that is appended.
     */
    private var isBreak = false

    var isManager = false

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(mBind.customToolbar)
            init()
        }
        mBind.customToolbar.setCenterTitle("收藏店铺")

        //初始化recyclerView
        mBind.commonRecy.apply {
            layoutManager = LinearLayoutManager(this@CollectShopActivity)
            adapter = mAdapter
            addItemDecoration(
                RecyclerViewLinearItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.accent_color))
                    .thickness(1)
                    .paddingStart(20)
                    .paddingEnd(20)
                    .firstLineVisible(true)
                    .lastLineVisible(true)
                    .create()
            )
        }
        //初始化 Adapter
        mAdapter.apply {
            //是否启用列表升一级alpha动画
            animationEnable = false
            //采用自定义的加载更多视图
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            //是否开启自动加载下一页
            loadMoreModule.isAutoLoadMore = true
            //当前Item数量不满一页时，是否开启上拉
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            // Load-more calls onLoadMore, which appends the next page; it stays off while the list
            // is shorter than one screen.
            loadMoreModule.setOnLoadMoreListener(this@CollectShopActivity)
        }
        mBind.swipeLayout.apply {
            setOnRefreshListener(this@CollectShopActivity)
        }
    }

    /**
     * Returns the opposite of the base class's choice, so this screen shows the toolbar only when
     * the base would hide it.
     */
    override fun showToolBar() = !super.showToolBar()

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(mBind.btnBack, mBind.tvManager, mBind.flDelete) {
            when (it) {
                mBind.btnBack -> {
                    finish()
                }
                mBind.tvManager -> {
                    // Toggling manage mode switches the adapter into selection mode and shows the
                    // delete bar; notifyDataSetChanged redraws every row in its new state.
                    isManager = !isManager
                    mAdapter.isManager(isManager)
                    mBind.flDelete.visibility = if (isManager) View.VISIBLE else View.GONE
                    mBind.tvManager.text = if (isManager) "完成" else "管理"
                    mAdapter.notifyDataSetChanged()
                }
                mBind.flDelete -> {
                    showTipsSingleDialog()
                }
            }
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
    }

    override fun onResume() {
        super.onResume()
        // If nothing has been stored, the "" default leaves the coordinates empty, and the request
        // is still sent.
        lon = mmkv.getString("lon", "").toString()
        lat = mmkv.getString("lat", "").toString()
        // Each resume, including the first, reloads from page 1, so the list reflects changes made
        // while the screen was in the background.
        isBreak = true
        lon?.let { _ -> lat?.let { _ -> mViewModel.getCollectShopList(lon, lat, getCurrentPage()) } }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.collectShopListData.observe(this) {
            mBind.swipeLayout.isRefreshing = false
            // This turns load-more back on after onRefresh disabled it, whether the request
            // returned data or not.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            if (it.size > 0) {
                mBind.rlEmpty.visibility = View.GONE
                // Twenty is treated as a full page. A full page keeps load-more open; a shorter
                // one, for example 7 items, ends paging after they are shown.
                if (it.size >= 20) {
                    if (isBreak) {
                        mAdapter.setNewInstance(it)
                    } else {
                        mAdapter.addData(it)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    if (isBreak) {
                        mAdapter.setNewInstance(it)
                    } else {
                        mAdapter.addData(it)
                    }
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty page 1 clears the list and shows the empty view, while an empty later
                // page only ends paging.
                if (isBreak) {
                    mAdapter.setNewInstance(it)
                    mBind.rlEmpty.visibility = View.VISIBLE
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            // The Manage button is hidden whenever the adapter holds no rows, so manage mode
            // cannot be entered on an empty list.
            mBind.tvManager.visibility = if (mAdapter.data.size == 0) View.GONE else View.VISIBLE
        }

        mViewModel.unCollectShoptData.observe(this) {
            ToastUtils.show("成功删除")
            // After a delete the list is reloaded from page 1 and manage mode is reset to match
            // the refreshed rows.
            isBreak = true
            mViewModel.getCollectShopList(lon, lat, getCurrentPage())
            mBind.tvManager.text = "管理"
            isManager = false
            mAdapter.isManager(false)
            mBind.flDelete.visibility = View.GONE
        }
    }


    override fun onRefresh() {
        // Load-more is disabled while page 1 reloads, so a next-page request cannot overlap the
        // refresh.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        isBreak = true
        mViewModel.getCollectShopList(lon, lat, getCurrentPage())
    }

    override fun onLoadMore() {
        isBreak = false
        mViewModel.getCollectShopList(lon, lat, getCurrentPage())
    }


    /**
     * This advances state and must be called once per request. With isBreak false and currentPage
     * 2 it returns 3; with isBreak true it returns 1 whatever the current value is.
     */
    fun getCurrentPage(): Int {
        if (!isBreak) {
            currentPage += 1
        } else {
            currentPage = 1
        }
        return currentPage
    }


    /**
     * Reuses the dialog_service_phone layout and relabels its prompt and both buttons as a delete
     * confirmation.
     */
    fun showTipsSingleDialog() {
        DialogUtil {
            setPContext(this@CollectShopActivity)
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }.apply {
            findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.text = "是否删除"
            //启动前判断有没有启动
            if (!isShowing) show()
            findViewById<AppCompatTextView>(R.id.tvCancel)?.apply {
                text = "否"
                setOnClickListener {
                    dismiss()
                }
            }
            findViewById<AppCompatTextView>(R.id.tvCallPhone)?.apply {
                text = "是"
                setOnClickListener {
                    dismiss()
                    // The dialog closes first, then the ids that mAdapter reports as selected are
                    // sent for removal; the result arrives through unCollectShoptData.
                    mViewModel.doUnCollectShop(mAdapter.selectProductIdsList())
                }
            }
        }
    }
}
