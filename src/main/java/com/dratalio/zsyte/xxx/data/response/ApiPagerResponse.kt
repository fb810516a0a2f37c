/*
 * Wraps one page of server data as a BasePage, answering the paging queries from its list, offset
 * and over flag.
 */
package com.dratalio.zsyte.xxx.data.response

import me.hgj.mvvmhelper.entity.BasePage

data class ApiPagerResponse<T>(
    var datas: ArrayList<T>,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : BasePage<T>() {
    //返回分页数据
    override fun getPageData(): ArrayList<T> {
        return datas
    }

    //是否刷新
    override fun isRefresh(): Boolean {
        // A zero offset marks the first page; any other offset counts as a later page.
        return offset==0
    }

    //是否返回空数据
    override fun isEmpty(): Boolean {
        return datas.isEmpty()
    }

    //是否有更多数据
    override fun hasMore(): Boolean {
        return !over
    }
}
