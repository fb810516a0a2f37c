/*
 * Shows search results as two swipeable tabs, each a SpecialFragment, with a search box and three
 * filter dropdowns above them. initView reads the query from the intent, builds the pager and tab
 * strip in renderData, and loads saved search history. Filter picks and new searches first look up
 * the current page's fragment by tag and then call its filterConditions. The activity holds the
 * four filter ids and the query as shared state: a filter pick adds one id and resends all of
 * them, and a page change clears them all.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.manager.ViewPagerHelper
import com.dratalio.zsyte.xxx.app.widget.ScaleTransitionPagerTitleView
import com.dratalio.zsyte.xxx.app.widget.popup.CustomPartShadowPopupView
import com.dratalio.zsyte.xxx.databinding.ActivitySearchResultBinding
import com.dratalio.zsyte.xxx.ui.adapter.vp.CommonClassPagerAdapter
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.screenWidth
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textStringTrim

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The activity listens for editor actions on its own search box; the listener is attached in
 * initView.
 */
class SearchResultActivity : BaseActivity<TestViewModel, ActivitySearchResultBinding>(),
    TextView.OnEditorActionListener {

    // 筛选条件id
    var material_id: String? = null
    var price_id: String? = null
    var address_id: String? = null
    var order: String? = null
    /**
     * The current query; onPageSelected passes it to the newly shown page, so it must be kept up
     * to date when a search is made.
     */
    var searchContent: String? = null

    /**
     * The fragment of the visible page; it is looked up again before each use, because swiping
     * changes which page is current.
     */
    var fragement: SpecialFragment? = null

    /**
     * The number of titles sets the tab count, the offscreen page limit and each title's width
     * share.
     */
    val mTitleArray = arrayOf("特价区", "精品区")

    /**
     * Holds only the latest popup; each filter tap builds a new one.
     */
    private var mPopWindow: CustomPartShadowPopupView? = null

    // 搜索记录
    var searchMap = HashMap<String, String>()

    /**
     * Created once, so every tag lookup asks the same adapter for item ids.
     */
    private val commonClassPagerAdapter by lazy {  //懒加载
        CommonClassPagerAdapter(
            supportFragmentManager, lifecycle,
            2, true
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is absent, toString on the null result gives the text "null", so
        // searchContent is never null after this line.
        searchContent = intent.getStringExtra("search_name").toString()
        ImmersionBar.with(this).apply {
            titleBar(mBind.customToolbar)
            init()
        }
        mBind.etSearchContent.setText(searchContent)
        renderData()

        mBind.etSearchContent.setOnEditorActionListener(this)
        // The history is a JSON object that maps each search term to itself. A missing or empty
        // value leaves the empty map in place.
        val ori = mmkv.getString("history", "") // 搜索记录
        if (!ori.isNullOrEmpty()) {
            searchMap = Gson().fromJson(ori, HashMap::class.java) as HashMap<String, String>
        }
    }

    /**
     * Returns the opposite of the base class's answer. The layout's own customToolbar serves as
     * the title bar through ImmersionBar.
     */
    override fun showToolBar(): Boolean = !super.showToolBar()

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(
            mBind.tvCancel,
            mBind.llScalpAll,
            mBind.llScalpPrice,
            mBind.llScalpAddress
        ) {
            when (it) {
                mBind.tvCancel -> {
                    finish()
                }

                mBind.llScalpAll -> {
                    // The modes sent are 0, 2 and 4. Mode 4 falls to the else branch of the pick
                    // handler, so no button here sets material_id.
                    showScalpPopupWindow(0, mBind.ivScalpAll, mBind.tvScalpAll)
                }

                mBind.llScalpPrice -> {
                    showScalpPopupWindow(2, mBind.ivScalpPrice, mBind.tvScalpPrice)
                }

                mBind.llScalpAddress -> {
                    showScalpPopupWindow(4, mBind.ivScalpAddress, mBind.tvScalpAddress)
                }
            }
        }
    }

    /**
     * tab切换
     */
    fun renderData() {
        mBind.pagerHome.apply {
            adapter = commonClassPagerAdapter
            // With a limit equal to the page count, both pages stay attached, so the tag lookup
            // can find either fragment.
            offscreenPageLimit = mTitleArray.size
            isUserInputEnabled = true
        }

        mBind.tabGroup.apply { //初始化MagicIndicator
            setBackgroundColor(Color.WHITE)
        }
        CommonNavigator(this).apply {  //初始化MagicIndicator
            scrollPivotX = 0.6f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitleArray.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val view = ScaleTransitionPagerTitleView(context)
                    // Each title takes half the screen width, so the two tabs fill the row.
                    view.width = screenWidth / 2
                    view.text = mTitleArray[index]
                    view.textSize = 18f
                    view.setNormalColor(Color.parseColor("#131313"))
                    view.setSelectedColor(Color.parseColor("#FD3748"))
                    view.setOnClickListener {
                        mBind.pagerHome.currentItem = index
                    }
                    return view
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    // Different interpolators for the line's two edges make it stretch and then
                    // shrink as it follows a swipe.
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                    return indicator
                }

            }

            mBind.tabGroup.navigator = this
            mBind.tabGroup.let {
                ViewPagerHelper.bind(it, mBind.pagerHome)
            }
            mBind.pagerHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tag is "f" plus the adapter's item id, the tag that ViewPager2's
                    // FragmentStateAdapter gives its pages. The non-null cast requires the page to
                    // be attached and to be a SpecialFragment.
                    fragement = supportFragmentManager?.findFragmentByTag(
                        "f" + commonClassPagerAdapter.getItemId(position)
                    ) as SpecialFragment
                    // The activity's filter ids and labels are reset before the new page is told
                    // to clear its filters, so both sides start from no filter.
                    resumeStatus()
                    fragement?.filterClearScalp(searchContent) //清除选中的筛选条件
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        runBlocking {
                            async {
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 开启筛选弹窗
     */
    private fun showScalpPopupWindow(mode: Int, view: View, selectView: AppCompatTextView) {
        // 获取当前页fm
        fragement = supportFragmentManager?.findFragmentByTag(
            "f" + commonClassPagerAdapter.getItemId(mBind.pagerHome.currentItem)
        ) as SpecialFragment
        // The popup is anchored to the filter bar. Its show and dismiss callbacks turn the tapped
        // filter's arrow down and back up.
        mPopWindow = XPopup.Builder(this)
            .atView(mBind.llScalpContainer)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                    super.onShow(popupView)
                    rotateArrow(view, true)
                }

                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    rotateArrow(view, false)
                }
            })
            // 参数分别为 context，类型，选中回调
            .asCustom(
                CustomPartShadowPopupView(
                    this@SearchResultActivity,
                    mode
                ) {
                    // The label shows the picked item's name; an item with an empty or null name
                    // shows its price text instead.
                    setSelectColor(selectView, if (it.name.isNullOrEmpty()) it.price else it.name)
                    // Mode 0 is the sort; any mode other than 0, 1 and 2 stores into address_id.
                    when (mode) {
                        0 -> {
                            order = it.id
                        }

                        1 -> {
                            material_id = it.id
                        }

                        2 -> {
                            price_id = it.id
                        }

                        else -> {
                            // All four stored ids are sent after every pick, so earlier picks stay
                            // applied. For example, a price pick followed by a sort pick sends
                            // both price_id and order, with empty strings in the second and sixth
                            // slots and false as the flag.
                            address_id = it.id
                        }
                    }
                    // 调用当前fm里面的数据请求方法
                    fragement?.filterConditions(
                        material_id,
                        "",
                        price_id,
                        order,
                        address_id,
                        "",
                        false
                    )
                }
            ) as CustomPartShadowPopupView
        // The popup is shown at once; its onShow callback starts the arrow rotation.
        mPopWindow?.show()
    }

    /**
     * 旋转弹窗三角
     */
    fun rotateArrow(view: View, isReverse: Boolean) {
        // The animation always starts from a fixed angle: 0 to 180 degrees when the popup opens,
        // and 180 back to 0 when it closes. Each turn is linear and lasts 250 ms.
        if (isReverse) {
            val arrow = ObjectAnimator
                .ofFloat(view, "rotation", 0f, 180f)
                .setDuration(250)
            arrow.interpolator = LinearInterpolator()
            arrow.start()
        } else {
            val arrow = ObjectAnimator
                .ofFloat(view, "rotation", 180f, 0f)
                .setDuration(250)
            arrow.interpolator = LinearInterpolator()
            arrow.start()
        }
    }

    /**
     * 键盘点击失焦，数据请求
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action is consumed. Any other action returns false, so
        // default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideOffKeyboard(this)
            // 获取当前页fm
            fragement = supportFragmentManager?.findFragmentByTag(
                "f" + commonClassPagerAdapter.getItemId(mBind.pagerHome.currentItem)
            ) as SpecialFragment
            // The trimmed text is saved so that a later page change passes the new query to the
            // next page.
            searchContent = v?.textStringTrim()
            v?.textStringTrim()?.let {
                // The search request sends empty filter ids, with the text in the sixth slot and
                // true as the flag.
                fragement?.filterConditions("", "", "", "","", it, true)
                // Keying by the term itself means a repeated search adds no new entry. The whole
                // map is written back under the same "history" key that initView reads.
                searchMap[it] = it  //将搜索结果存起来
                mmkv.putString( "history", Gson().toJson(searchMap))
            }
            return true
        }
        return false
    }

    /**
     * 标签选中状态，颜色还原
     */
    fun resumeStatus() {
        // These are the default texts shown before any pick is made, and the picks are dropped.
        material_id = ""; price_id = ""; address_id = ""; order = ""
        setNormalColor(mBind.tvScalpAll, "综合")
        setNormalColor(mBind.tvScalpPrice, "价格")
        setNormalColor(mBind.tvScalpAddress, "地区")
    }

    /**
     * Marks a filter label as active by showing the picked text in the theme color.
     */
    fun setSelectColor(selectView: AppCompatTextView, content: String) {
        selectView.setTextColor(getColorExt(R.color.theme_color))
        selectView.text = content
    }

    /**
     * Restores a filter label to its default text and normal text color; resumeStatus uses it for
     * all three labels.
     */
    fun setNormalColor(selectView: AppCompatTextView, content: String) {
        selectView.setTextColor(getColorExt(R.color.txt_color))
        selectView.text = content
    }
}
