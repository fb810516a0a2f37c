package com.dratalio.zsyte.xxx.ui.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment

class CommonClassPagerAdapter(fragmentActivity: FragmentManager, lifecycle: Lifecycle,var size:Int,var isSearch:Boolean=false): FragmentStateAdapter(fragmentActivity, lifecycle) {


    override fun getItemCount(): Int {
       return size
    }

    override fun createFragment(position: Int): Fragment {
        // In search mode, pages are numbered from 1 (page 0 passes 1). Otherwise they start at 0,
        // and sorting is only enabled when not searching.
        return SpecialFragment.newInstance(if (isSearch){
            position+1
        }else position, isShop = !isSearch, shopId = "", isSearch = isSearch)
    }

}
