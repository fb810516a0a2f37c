// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the request DSL that runs a
// request in the ViewModel's scope and reports its loading dialog and failure.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import rxhttp.wrapper.exception.ParseException

class HttpRequestDsl {
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    var onError: ((Throwable) -> Unit)? = null
    var loadingMessage: String = "请求网络中..."
    /** 1 shows a loading dialog with [loadingMessage] while the request runs. */
    var loadingType: Int = 0
    var requestCode: String = ""
    var isRefreshRequest: Boolean = false
}

fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit): Job {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    return viewModelScope.launch {
        if (dsl.loadingType == 1) loadingChange.showDialog.value = dsl.loadingMessage
        try {
            dsl.onRequest(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val onError = dsl.onError
            if (onError != null) {
                onError(e)
            } else {
                val parse = e as? ParseException
                loadingChange.showError.value = LoadStatusEntity(
                    requestCode = parse?.requestPath ?: dsl.requestCode,
                    throwable = e,
                    errorCode = parse?.errorCode?.toIntOrNull() ?: -1,
                    errorMessage = e.message ?: "",
                    isRefresh = dsl.isRefreshRequest,
                    loadingType = dsl.loadingType
                )
            }
        } finally {
            if (dsl.loadingType == 1) loadingChange.dismissDialog.value = true
        }
    }
}
