/*
 * Handles a failed upload flow by passing the throwable straight to the given handler, emitting
 * nothing.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.dratalio.zsyte.xxx.data.response.UploadImageEntity

/**
 * 获取flowe中的上传数据的失败
 */
suspend fun FlowCollector<UploadImageEntity>.uploadFlowError(uploadError:(Throwable)->Unit, e: Throwable){
    uploadError(e)
}
