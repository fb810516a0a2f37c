/*
 * Passes each download progress update straight to the supplied callback.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import rxhttp.wrapper.entity.Progress

suspend fun TestViewModel.downLoadProgressCollect(
    progress: Progress,
    downLoadData: (Progress) -> Unit
) {
    downLoadData(progress)
}
