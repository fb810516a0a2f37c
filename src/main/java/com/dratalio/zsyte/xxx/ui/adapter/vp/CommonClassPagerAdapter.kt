package com.dratalio.zsyte.xxx.ui.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dratalio.zsyte.xxx.ui.fragment.SpecialFragment

class CommonClassPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,var size:Int,var isSearch:Boolean=false): FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
       return size
    }

    override fun createFragment(position: Int): Fragment {
        // In search mode, pages are numbered from 1 (page 0 passes 1). Otherwise they start at 0,
        // and outside a search each page lists the shop's products.
        return SpecialFragment.newInstance(if (isSearch){
            position+1
        }else position, isShop = !isSearch, shopId = "", isSearch = isSearch)
    }

}
