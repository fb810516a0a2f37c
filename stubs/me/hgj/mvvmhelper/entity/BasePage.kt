// Stand-in for me.hgj.mvvmhelper (not served by any registry here): a page of list data.
package me.hgj.mvvmhelper.entity

abstract class BasePage<T> {
    abstract fun getPageData(): ArrayList<T>
    abstract fun isRefresh(): Boolean
    abstract fun isEmpty(): Boolean
    abstract fun hasMore(): Boolean
}
