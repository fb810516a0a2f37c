/*
 * Shows two swipeable listing pages under a tab strip, with a row of five filter buttons above
 * them. Each filter button opens a drop-down popup. The chosen entry is saved in one of five
 * filter fields and sent to the current page's SpecialFragment. The tab strip built in renderData
 * drives the same ViewPager2 the user swipes. Selecting a page resets all five filters and their
 * labels, then tells the newly shown page to clear its own filters, because the filter fields are
 * shared by both pages.
 */
package com.dratalio.zsyte.xxx.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseNewFragment
import com.dratalio.zsyte.xxx.app.ext.LiveDataEvent
import com.dratalio.zsyte.xxx.app.manager.ViewPagerHelper
import com.dratalio.zsyte.xxx.app.widget.ScaleTransitionPagerTitleView
import com.dratalio.zsyte.xxx.app.widget.popup.CustomPartShadowPopupView
import com.dratalio.zsyte.xxx.databinding.FragmentOneBinding
import com.dratalio.zsyte.xxx.ui.activity.SearchActivity
import com.dratalio.zsyte.xxx.ui.adapter.vp.HomePagerAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getScreenWidth
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Suppress("DEPRECATION")
class OneFragment : BaseNewFragment<TestViewModel, FragmentOneBinding>() {
    private var downloadApkPath: String = ""
    /**
     * The number of titles sets the tab count and the pager's offscreen limit, and each title
     * takes a matching share of the screen width.
     */
    val mTitleArray = arrayOf("特价区", "精品区")
    /**
     * Each filter stays null until it is first chosen, and resumeStatus later sets it to "". So
     * filterConditions can receive either null or "" for an unset filter.
     */
    var material_id: String? = null
    var color_id: String? = null
    var price_id: String? = null
    var order: String? = null
    var address_id: String? = null
    /**
     * Points at the page fragment that filter changes go to. It is looked up again on each page
     * selection and before each popup opens.
     */
    var fragement: SpecialFragment? = null
    /**
     * The adapter is built on first access in renderData. The same instance later supplies
     * getItemId for the fragment tag lookups.
     */
    private val homePagerAdapter by lazy {
        HomePagerAdapter(
            childFragmentManager,
            lifecycle
        )
    }

    /**
     * Holds the popup most recently built by showScalpPopupWindow, which replaces it on every
     * button click.
     */
    private var mPopWindow: CustomPartShadowPopupView? = null
    private var popupView: CustomPartShadowPopupView? = null

    /**
     * Builds the pager and tab strip once, when the view is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        renderData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the toolbar is kept clear of the status bar and the status bar
        // uses dark icons again after returning to this screen.
        ImmersionBar.with(this)
            .titleBar(mBind.customToolbar)
            .statusBarDarkFont(true)
            .init()
        // Shows a toast when the login event emits, for as long as this fragment's view is alive.
        LiveDataEvent.loginEvent.observe(viewLifecycleOwner) {
            toast("登录成功")
        }
    }

    override fun onBindViewClick() {
        arrayOf(
            mBind.llScalpAll,
            mBind.llScalpClass,
            mBind.llScalpPrice,
            mBind.llScalpColor,
            mBind.llScalpArea,
            mBind.tvSearch
        ).setOnclickNoRepeat {
            // Each button passes a mode number that picks the filter field: 0 order, 1
            // material_id, 2 price_id, 3 color_id, 4 address_id. It also passes the arrow to
            // rotate and the label to recolour.
            when (it.id) {
                R.id.llScalpAll -> {
                    showScalpPopupWindow(0, mBind.ivScalpAll, mBind.tvScalpAll)
                }
                R.id.llScalpClass -> {
                    showScalpPopupWindow(1, mBind.ivScalpClass, mBind.tvScalpClass)
                }
                R.id.llScalpPrice -> {
                    showScalpPopupWindow(2, mBind.ivScalpPrice, mBind.tvScalpPrice)
                }
                R.id.llScalpColor -> {
                    showScalpPopupWindow(3, mBind.ivScalpColor, mBind.tvScalpColor)
                }
                R.id.llScalpArea -> {
                    showScalpPopupWindow(4, mBind.ivScalpArea, mBind.tvScalpArea)
                }
                R.id.tvSearch -> {
                    toStartActivity(SearchActivity::class.java)
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun renderData() {
        mBind.pagerHome.apply {
            adapter = homePagerAdapter
            // The limit equals the title count (2 here), so both pages stay created once they are
            // built.
            offscreenPageLimit = mTitleArray.size
            isUserInputEnabled = true
        }

        mBind.tabGroup.setBackgroundColor(Color.WHITE)
        mBind.tabGroup.navigator = CommonNavigator(activity).apply {
            setScrollPivotX(0.6f)
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTitleArray.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        // Each title gets half the screen width, so the two titles fill the strip.
                        // For example, on a 1080 px wide screen each title is 540 px.
                        width = getScreenWidth() / 2
                        text = mTitleArray[index]
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        normalColor = Color.parseColor("#131313")
                        selectedColor = Color.parseColor("#FD3748")
                        // Tapping a title changes the pager's current item, which leads to
                        // onPageSelected and its filter reset.
                        setOnClickListener { mBind.pagerHome.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed lineWidth instead of the title's
                    // width. At a density of 3, the 20 dp width becomes 60 px and the 2 dp height
                    // becomes 6 px.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    // The line's leading edge speeds up while its trailing edge slows down, so the
                    // indicator stretches and then shrinks as it moves between titles.
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_color
                        )
                    )
                    return indicator
                }
            }
        }

        ViewPagerHelper.bind(mBind.tabGroup, mBind.pagerHome)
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
                // Finds the newly selected page's fragment in childFragmentManager under the tag
                // "f" plus the adapter's item id for that position.
                fragement =
                    childFragmentManager.findFragmentByTag("f" + homePagerAdapter.getItemId(position)) as SpecialFragment
                // Blanks the shared filter fields and labels before the new page clears its own
                // filters, so no choice made on the previous page carries over.
                resumeStatus()
                fragement?.filterClearScalp()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.e("onPageScrollState", "" + state)
                if (ViewPager2.SCROLL_STATE_IDLE == state)
                    runBlocking {
                        async {

                        }
                    }
            }
        })
    }

    private fun showScalpPopupWindow(mode: Int, view: View, selectView: AppCompatTextView) {
        // Resolves the target fragment from the pager's current item at click time, so the popup's
        // selections reach whichever page is showing.
        fragement =
            childFragmentManager.findFragmentByTag("f" + homePagerAdapter.getItemId(mBind.pagerHome.currentItem)) as SpecialFragment
        // The popup is anchored to the filter row container. Its show and dismiss callbacks turn
        // the clicked button's arrow down and back up.
        mPopWindow = XPopup.Builder(activity)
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
            .asCustom(activity?.let { CustomPartShadowPopupView(it, mode) { it ->
                setSelectColor(
                    selectView,
                    if (it.name.isNullOrEmpty()) it.price else it.name)
                // The label shows the entry's name, or its price when the name is null or empty.
                // The entry's id then goes into the field for this mode, and mode 4 or any other
                // value falls through to address_id.
                when(mode){
                    0->{
                        order=it.id
                    }
                    1->{
                        material_id=it.id
                    }
                    2->{
                        price_id=it.id
                    }
                    3->{
                        color_id=it.id
                    }
                    else->{
                        address_id=it.id
                    }
                }
                // All five fields are sent on every selection, not only the one just changed, so
                // earlier choices on this page still apply. For example, picking a price and then
                // a colour sends both price_id and color_id in the second call.
                fragement?.filterConditions(
                    material_id,
                    color_id,
                    price_id,
                    order,
                    address_id,
                    "",
                    false
                )
            } }) as CustomPartShadowPopupView?
        mPopWindow?.show()
    }

    /**
     * Each call animates from a fixed start angle over 250 ms at a constant speed. A dismiss that
     * comes mid-animation therefore jumps to 180° before turning back to 0°.
     */
    fun rotateArrow(view: View, isReverse: Boolean) {
        if (isReverse) {
            val mAnimation =
                ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(250)
            mAnimation.interpolator = LinearInterpolator()
            mAnimation.start()
        } else {
            val mAnimation =
                ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(250)
            mAnimation.interpolator = LinearInterpolator()
            mAnimation.start()
        }
    }

    /**
     * Sets the fields to "" rather than null and restores each label's default text in the normal
     * colour.
     */
    fun resumeStatus() {
        material_id=""
        color_id=""
        price_id=""
        order=""
        address_id=""
        setNormalColor(mBind.tvScalpAll, "综合")
        setNormalColor(mBind.tvScalpClass, "分类")
        setNormalColor(mBind.tvScalpPrice, "价格")
        setNormalColor(mBind.tvScalpColor, "颜色")
        setNormalColor(mBind.tvScalpArea, "地区")
    }

    /**
     * Marks a filter label as active by switching it to the theme colour and showing the chosen
     * entry's text.
     */
    fun setSelectColor(selectView: AppCompatTextView, content: String) {
        selectView.setTextColor(getColorExt(R.color.theme_color))
        selectView.text = content
    }

    /**
     * Undoes setSelectColor by returning the label to the normal text colour with the given
     * default text.
     */
    fun setNormalColor(selectView: AppCompatTextView, content: String) {
        selectView.setTextColor(getColorExt(R.color.txt_color))
        selectView.text = content
    }
}
