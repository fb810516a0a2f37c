/*
 * Feeds the main ViewPager2 with two fragments: position 0 builds OneFragment, any other position
 * TwoFragment.
 */
package com.dratalio.zsyte.xxx.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dratalio.zsyte.xxx.ui.fragment.OneFragment
import com.dratalio.zsyte.xxx.ui.fragment.TwoFragment

/**
 * The main pager: page 0 is home, page 1 is mine.
 */
class MainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    /**
     * A new fragment is made whenever the adapter asks; FragmentStateAdapter keeps and restores
     * those it created.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) OneFragment() else TwoFragment()
}
