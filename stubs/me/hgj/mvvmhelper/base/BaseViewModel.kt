// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the ViewModel whose request
// status (loading dialog, errors) the screens observe.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    class UiLoadingChange {
        /** Loading message of a running request that shows a dialog. */
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Boolean>()
        val showError = MutableLiveData<LoadStatusEntity>()
    }
}
