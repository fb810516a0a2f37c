/*
 * Download helpers for TestViewModel: checkedAndroid_Q picks where the file goes by API level, and
 * downLoadBlock runs an RxHttp download as a Flow, sending progress, errors and the result to
 * callbacks whose first two default to the view model's own listeners.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import android.net.Uri
import android.os.Build
import com.dratalio.zsyte.xxx.app.util.Android10DownloadFactory
import kotlinx.coroutines.flow.catch
import me.hgj.mvvmhelper.base.appContext
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * True from API 29 (Q) on.
 */
fun checkedAndroid_Q(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Downloads the apk: on Android 10+ into Downloads through the MediaStore, before that into the
 * external cache dir; the saved file's path goes to downLoadSuccess.
 */
suspend fun TestViewModel.downLoadBlock(
    downLoadData: (Progress) -> Unit = downLoadProgressListener,
    downLoadError: (Throwable) -> Unit = downLoadErrorListener,
    downLoadSuccess: (String) -> Unit
) {
    val url = "https://update.9158.com/miaolive/Miaolive.apk"
    // Named by the current time in milliseconds so each download gets its own file name.
    val fileName = "${System.currentTimeMillis()}.apk"
    if (checkedAndroid_Q()) {
        // On Q and above the body goes to the MediaStore Uri made by Android10DownloadFactory, and
        // errors pass through downLoadErrorCollect.
        RxHttp.get(url)
            .toFlow(Android10DownloadFactory(appContext, fileName)) { downLoadProgressCollect(it, downLoadData) }
            .catch { downLoadErrorCollect(this, it, downLoadError) }
            .collect(DownLoadUriCollector<Uri>(downLoadSuccess))
    } else {
        // externalCacheDir is null when external storage is unavailable, and the !! then throws
        // before the download starts; errors from the flow itself go straight to downLoadError.
        RxHttp.get(url)
            .toFlow("${appContext.externalCacheDir!!.absolutePath}/$fileName") { downLoadProgressCollect(it, downLoadData) }
            .catch { downLoadError(it) }
            .collect { downLoadSuccess(it) }
    }
}
