/*
 * Feeds upload progress into a producer channel. Each callback from the HTTP layer becomes a
 * ProgressT carrying the percent, bytes sent and total size.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.response.UploadImageEntity

import kotlinx.coroutines.channels.ProducerScope

import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

/***
 * 上传图片进度回调
 */
class UploadProgressCallback(private val scope:ProducerScope<ProgressT<UploadImageEntity>>):ProgressCallback{
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend does not suspend, which this plain callback needs. If the channel is full or
        // closed, the update is dropped.
        scope.trySend(ProgressT(progress,currentSize,totalSize))
    }
}
