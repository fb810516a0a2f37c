/*
 * Hands a download failure to the supplied callback, such as the no-op downLoadErrorListener.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

suspend fun TestViewModel.downLoadErrorCollect(
    collector: FlowCollector<Uri>,
    e: Throwable,
    downLoadError: (Throwable) -> Unit
) {
    downLoadError(e)
}
