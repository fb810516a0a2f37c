/*
 * Uploads one image with progress reporting. A channel flow posts a form with the stored token and
 * the file. The unlimited buffer lets progress items queue without suspending the sender.
 * transform then splits progress steps from the final parsed entity, catch sends any failure to
 * uploadError, and the collector receives only the entity.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.data.response.UploadImageEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import rxhttp.toParser
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser
import java.io.File

/**
 * Uploads the file at filePath (multipart field "file") and hands the server's whole answer to
 * uploadSuccess; progress steps go to uploadData, a failure to uploadError.
 */
suspend fun uploadBlock(
    filePath: String,
    uploadError: (Throwable) -> Unit = UPLOAD_ERROR_LISTENER,
    uploadData: (Progress) -> Unit = UPLOAD_PROGRESS_LISTENER,
    uploadSuccess: (UploadImageEntity) -> Unit
) {
    channelFlow<ProgressT<UploadImageEntity>> {
        val factory = RxHttp.postForm("/api/upload/image")
            .add("token", localUserInfo()?.token)
            .addFile("file", File(filePath))
        toFlowProgress(factory, factory.toParser(SimpleParser<UploadImageEntity>(UploadImageEntity::class.java)))
    }.buffer(Channel.UNLIMITED)
        .transform {
            val result = it.result
            // A ProgressT without a result is a progress step and emits nothing. The single item
            // that carries the parsed entity is emitted and so reaches the success collector.
            if (result == null) uploadFlowProgress(it, uploadData) else emit(result)
        }
        .catch { uploadFlowError(uploadError, it) }
        .collect(UploadSuccessCollector(uploadSuccess))
}
