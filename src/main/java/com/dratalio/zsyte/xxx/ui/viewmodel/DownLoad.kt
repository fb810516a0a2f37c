/*
 * Downloads a fixed APK URL inside viewModelScope and reports progress, failures and the finished
 * location through the three callbacks. Each progress update goes to downLoadData, any flow error
 * to downLoadError, and a completed download to downLoadSuccess.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.dratalio.zsyte.xxx.app.util.Android10DownloadFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.appContext
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

fun TestViewModel.downLoad(
    downLoadData: (Progress) -> Unit,
    downLoadError: (Throwable) -> Unit,
    downLoadSuccess: (String) -> Unit
) {
    viewModelScope.launch {
        // Android 10+ writes through the download factory, older versions into the external cache dir
        if (checkedAndroid_Q()) {
            // The file is named after the current millisecond time, so each download gets its own
            // name.
            val factory = Android10DownloadFactory(
                appContext,
                "${System.currentTimeMillis()}.apk"
            )
            RxHttp.get("https://update.9158.com/miaolive/Miaolive.apk")
                .toFlow(factory) { downLoadData(it) }
                .catch { downLoadError(it) }
                .collect(DownLoadUriCollector<Any>(downLoadSuccess))
        } else {
            // The !! throws if the external cache directory is null.
            val filePath = "${appContext.externalCacheDir!!.absolutePath}/${System.currentTimeMillis()}.apk"
            RxHttp.get("https://update.9158.com/miaolive/Miaolive.apk")
                .toFlow(filePath) { downLoadData(it) }
                .catch { downLoadError(it) }
                .collect { downLoadSuccess(it) }
        }
    }
}
