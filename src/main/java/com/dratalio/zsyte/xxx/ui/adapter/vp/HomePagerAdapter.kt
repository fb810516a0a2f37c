/*
 * Supplies a fixed two-page pager of SpecialFragment pages. Positions 0 and 1 become page numbers
 * 1 and 2, and every page gets false and an empty string.
 */
package com.dratalio.zsyte.xxx.ui.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment

class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return SpecialFragment.newInstance(position+1,false,"")
    }

    override fun getItemCount() = 2

}
