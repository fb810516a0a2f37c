/*
 * Shows the user's collected products in a two-column grid, paged through the view model.
 * Pull-to-refresh and every resume reload from page 1 and replace the list. Scrolling to the end
 * loads the next page and appends it. The shared isBreak flag chooses between these two paths, and
 * getCurrentPage turns it into a page number. The "管理" toggle switches the adapter into selection
 * mode, and a confirm dialog sends the selected ids for removal, after which page 1 is fetched
 * again.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.widget.loadmore.CustomLoadMoreView
import com.dratalio.zsyte.xxx.databinding.ActivityCollectProductBinding
import com.dratalio.zsyte.xxx.ui.adapter.CommonStoneAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.base.CommonDialog
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CollectProductActivity : BaseActivity<TestViewModel, ActivityCollectProductBinding>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val mAdapter: CommonStoneAdapter by lazy { CommonStoneAdapter() }
    /**
     * Last page number requested; it changes only inside getCurrentPage.
     */
    private var currentPage: Int = 0
    /**
     * True means the next response replaces the list from page 1; false means it is appended as a
     * further page.
     */
    private var isBreak = false

    /**
     * Empty until onResume reads the stored coordinates; every list request sends lon and lat.
     */
    var lat = ""
    var lon = ""
    /**
     * 是否处于管理状态
     */
    var isManager: Boolean = false


    override fun initView(savedInstanceState: Bundle?) {
        // Makes room for the status bar above the custom toolbar.
        ImmersionBar.with(this).titleBar(mBind.customToolbar).init()
        mBind.customToolbar.setCenterTitle("收藏产品")

        mBind.commonRecy.apply {
            layoutManager = GridLayoutManager(this@CollectProductActivity, 2)
            addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(context).color(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                ).horizontalSpacing(8f.dp2px()).verticalSpacing(12f.dp2px()).borderVisible(true)
                    .create()
            )
            adapter = mAdapter
            mAdapter.apply {
                //关闭默认的动画
                animationEnable = false
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                loadMoreModule.isAutoLoadMore = true
                // A first page too short to fill the screen does not trigger load-more on its own.
                loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mBind.swipeLayout.setOnRefreshListener(this)
    }

    /**
     * Inverts the base class choice, so the custom toolbar in this layout is used instead of the
     * base one.
     */
    override fun showToolBar(): Boolean = !super.showToolBar()

    override fun onRequestSuccess() {
        super.onRequestSuccess()
    }

    override fun onResume() {
        super.onResume()
        lat = mmkv.getString("lat", "").toString()
        lon = mmkv.getString("lon", "").toString()
        // Every resume restarts from page 1 and refreshes the list after returning from other
        // screens.
        isBreak = true

        if (lon != null && lat != null) {
            mViewModel.getCollectProductList(lon, lat, getCurrentPage())
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            /**
             * 获取收藏产品列表
             */
            collectProductListData.observe(this@CollectProductActivity) { data ->
                mBind.swipeLayout.isRefreshing = false
                // Turns load-more back on after onRefresh disabled it.
                mAdapter.loadMoreModule.isEnableLoadMore = true
                if (data.size > 0) {
                    mBind.rlEmpty.visibility = View.GONE
                    // Twenty items counts as a full page, so more may follow. For example, 20
                    // items keeps load-more open, while 7 items ends it.
                    if (data.size >= 20) {
                        if (isBreak) mAdapter.setNewInstance(data)
                        else mAdapter.addData(data)
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        if (isBreak) mAdapter.setNewInstance(data)
                        else mAdapter.addData(data)
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // An empty first page clears the grid and shows the empty view. An empty later
                    // page only ends paging.
                    if (isBreak) {
                        mAdapter.setNewInstance(data)
                        mBind.rlEmpty.visibility = View.VISIBLE
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
                // Manage is offered only while the adapter holds items.
                mBind.tvManager.visibility = if (mAdapter.data.size != 0) View.VISIBLE else View.GONE
            }

            mViewModel.unCollectProductData.observe(this@CollectProductActivity) {
                ToastUtils.show("删除成功")
                // After a removal, leaves selection mode and reloads from page 1 so removed items
                // disappear.
                isBreak = true
                mBind.tvManager.text = "管理"
                isManager = false
                mAdapter.isManager(false)
                mViewModel.getCollectProductList(lon, lat, getCurrentPage())
                mBind.flDelete.visibility = View.GONE
            }
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(mBind.btnBack, mBind.tvManager, mBind.flDelete) {
            when (it) {
                mBind.btnBack -> finish()
                mBind.tvManager -> {
                    isManager = !isManager
                    mAdapter.isManager(isManager)
                    mBind.flDelete.visibility = if (isManager) View.VISIBLE else View.GONE
                    mBind.tvManager.text = if (isManager) "完成" else "管理"
                    // Rebinds every item so its selection state matches the new mode.
                    mAdapter.notifyDataSetChanged()
                }
                mBind.flDelete -> showTipsSingleDialog()
            }
        }
    }

    override fun onRefresh() {
        // Blocks load-more while the refresh is in flight; the list observer turns it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        isBreak = true
        mViewModel.getCollectProductList(lon, lat, getCurrentPage())
    }

    override fun onLoadMore() {
        isBreak = false
        mViewModel.getCollectProductList(lon, lat, getCurrentPage())
    }

    /**
     * Has a side effect on every call. With isBreak false it increments, so the pages go 1, 2, 3.
     * With isBreak true it resets to 1. Call it only once per request.
     */
    fun getCurrentPage(): Int {
        if (!isBreak) {
            currentPage++
        } else {
            currentPage = 1
        }
        return currentPage
    }

    fun showTipsSingleDialog() {
        val dialog: CommonDialog = DialogUtil {
            setPContext(this@CollectProductActivity)
            // Reuses a prompt layout and relabels its text and buttons as a yes/no delete
            // confirmation.
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }

        dialog.findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.text = "是否删除"

        if (!dialog.isShowing) {
            dialog.show()
        }
        val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        btnCancel.text = "否"
        btnCancel?.let {
            it.setOnClickListener {
                dialog.dismiss()
            }
        }

        val btnCall = dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)
        btnCall.text = "是"
        btnCall?.let {
            it.setOnClickListener {
                dialog.dismiss()
                // Sends the ids currently selected in the adapter. The unCollectProductData
                // observer handles the result.
                mViewModel.doUnCollectProduct(mAdapter.selectProductIdsList())
            }
        }
    }
}
