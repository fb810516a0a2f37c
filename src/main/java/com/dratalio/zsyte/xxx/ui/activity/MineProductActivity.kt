/*
 * Shows the user's own products in a two-column paged grid, with pull-to-refresh, load-more, and a
 * manager mode for deleting selected items or editing one. Every request goes through the view
 * model, and the results come back through its observers. A shared isBreak flag links the two
 * sides: it decides whether getCurrentPage resets to page 1, and whether the returned list
 * replaces or is appended to the adapter data. The list observer then sets the swipe indicator,
 * load-more footer, empty view and manager button from the result.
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
import com.dratalio.zsyte.xxx.app.widget.loadmore.CustomLoadMoreView
import com.dratalio.zsyte.xxx.databinding.ActivityMineProductBinding
import com.dratalio.zsyte.xxx.ui.adapter.MineStoreAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel

import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.dp2px

class MineProductActivity : BaseActivity<TestViewModel,ActivityMineProductBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Toggled by tvManager and reset after a successful delete; the same value is pushed to the
     * adapter so its items switch selection mode.
     */
    var isManager:Boolean = false
    private val mAdapter: MineStoreAdapter by lazy {  MineStoreAdapter() }
    /**
     * True means the next request reloads from page 1 and replaces the data; false means it
     * fetches the next page and appends. It must be set before getCurrentPage is called, because
     * that method reads it.
     */
    private var isBreak = false
    /**
     * Last page number requested. The first request comes from onResume with isBreak true, so it
     * starts at 1.
     */
    private var currentPage = 0
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(mBind.customToolbar).init()
        mBind.customToolbar.setCenterTitle("我的产品")
        val recyclerView = mBind.commonRecy
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(recyclerView.context)
                .color(ContextCompat.getColor(recyclerView.context, R.color.transparent))
                .horizontalSpacing(dp2px(8f))
                .verticalSpacing(dp2px(12f))
                .borderVisible(true)
                .create()
        )
        recyclerView.adapter = mAdapter
        mAdapter.run {
            animationEnable = false
            loadMoreModule.run {
                loadMoreView = CustomLoadMoreView()
                isAutoLoadMore = true
                // Load-more is not triggered when the first page does not fill the screen.
                isEnableLoadMoreIfNotFullPage = false
            }
            // The activity is the listener, so scrolling to the footer calls onLoadMore.
            loadMoreModule.setOnLoadMoreListener(this@MineProductActivity)
        }
        mBind.swipeLayout.setOnRefreshListener(this)
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        mBind.run {
            setOnclickNoRepeat(
                btnBack,
                tvManager,
                tvDelete,
                tvEditor,tvDelete,tvEditor
            ){
                when(it){
                    btnBack -> {finish()}
                    tvManager -> {
                        isManager = !isManager
                        mAdapter.isManager(isManager)
                        llDelete.visibility = if (isManager) View.VISIBLE else View.GONE
                        tvManager.text = if (isManager) "完成" else "管理"
                    }
                    tvDelete -> {
                        showTipsSingleDialog()
                    }
                    tvEditor -> {
                        val bundle = Bundle()
                        // Edits the item at the adapter's current index, passing its goods_id as a
                        // string.
                        bundle.putString("goods_id","${mAdapter.data[mAdapter.getCurrentIndex()].goods_id}")
                        toStartActivity(PushProductActivity::class.java,bundle)
                    }
                }
            }
        }
    }
    /**
     * Reuses a generic two-button layout as a yes/no prompt. Choosing yes sends the adapter's
     * selected product ids for deletion, and the outcome arrives through the deleteData observer.
     */
    fun showTipsSingleDialog(){
        val dialog = DialogUtil {
            setPContext(this@MineProductActivity)
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        dialog.findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.run {
            text = "是否删除"
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        dialog.findViewById<AppCompatTextView>(R.id.tvCancel).run {
            text = "否"
            this?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone).run {
            text = "是"
            this?.setOnClickListener {
                dialog.dismiss()
                mViewModel.deleteMineProduct(mAdapter.selectProductIdsList())
            }
        }
    }
    /**
     * Inverts the base class's choice, since the layout's customToolbar serves as the title bar.
     */
    override fun showToolBar(): Boolean {
        return !super.showToolBar()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first start and returning from the edit screen, reloads page
        // 1 and replaces the list.
        isBreak = true
        mViewModel.getMineProductList(getCurrentPage())
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.run {
            mineProductListData.observe(this@MineProductActivity,{
                mBind.swipeLayout.isRefreshing = false
                // Re-enables load-more, which onRefresh turns off while a refresh is running.
                mAdapter.loadMoreModule.isEnableLoadMore = true
                if (it.isNotEmpty()){
                    mBind.rlEmpty.visibility = View.GONE
                    // A full page of 20 or more means further pages may exist. Fewer marks the
                    // last page: for example, a 7-item result calls loadMoreEnd(true), which hides
                    // the footer.
                    if (it.size >= 20) {
                        if (isBreak) {
                            mAdapter.setNewInstance(it)
                        }else{
                            mAdapter.addData(it)
                        }
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }else{
                        if (isBreak) {
                            mAdapter.setNewInstance(it)
                        }else{
                            mAdapter.addData(it)
                        }
                        mAdapter.loadMoreModule.run {
                            loadMoreEnd(true)
                            loadMoreComplete()
                        }
                    }
                }else{
                    // An empty reload clears the grid and shows the empty view. An empty load-more
                    // just ends paging and leaves the existing items in place.
                    if (isBreak) {
                        mAdapter.setNewInstance(it)
                        mBind.rlEmpty.visibility = View.VISIBLE
                    }else{
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
                // The manager toggle is hidden whenever the adapter holds no items.
                mBind.tvManager.visibility = if (mAdapter.data.size == 0) View.GONE else View.VISIBLE
            })

            deleteData.observe(this@MineProductActivity){
                ToastUtils.show("删除成功")
                mBind.tvManager.text = "管理"
                isManager = false
                mAdapter.isManager(false)
                isBreak = true
                // After a delete, page 1 is reloaded so the deleted items disappear and paging
                // restarts.
                mViewModel.getMineProductList(getCurrentPage())
                mAdapter.notifyDataSetChanged()
                mBind.llDelete.visibility = View.GONE
            }
        }
    }

    override fun onRefresh() {
        // Blocks load-more so a next-page request cannot overlap the reload; the list observer
        // re-enables it.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        isBreak = true
        mViewModel.getMineProductList(getCurrentPage())
    }

    override fun onLoadMore() {
        // Requests the page after the last one, and the observer appends the results.
        isBreak = false
        mViewModel.getMineProductList(getCurrentPage())
    }

    // Restarts at page 1 on a fresh load, otherwise advances to the next page
    fun getCurrentPage():Int{
        // Each call changes currentPage. After a refresh, two load-mores request pages 2 and then
        // 3. An extra call without a reload would skip a page.
        currentPage = if (isBreak) 1 else currentPage+1
        return currentPage
    }
}
