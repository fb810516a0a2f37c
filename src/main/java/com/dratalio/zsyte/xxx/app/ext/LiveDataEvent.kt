package com.dratalio.zsyte.xxx.app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 描述 全局事件
 */
object LiveDataEvent {

    /** 登录成功 */
    val loginEvent = EventLiveData<Boolean>()
}

/**
 * A LiveData for events: an observer gets only the values set after it started observing, and
 * each owner keeps one observer, the latest it added.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        removeObservers(owner)
        val since = version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}
