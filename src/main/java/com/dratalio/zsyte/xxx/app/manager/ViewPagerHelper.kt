/*
 * Connects a MagicIndicator to a ViewPager2 by registering one page-change callback that hands
 * each of the pager's three events to the indicator with the same arguments, so the tab highlight
 * follows swipes and programmatic page changes alike.
 */
package com.dratalio.zsyte.xxx.app.manager

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Makes a MagicIndicator follow a ViewPager2: the pager's page callbacks are forwarded to it.
 */
object ViewPagerHelper {

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call registers another callback, so binding the same pair twice delivers every
        // event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
