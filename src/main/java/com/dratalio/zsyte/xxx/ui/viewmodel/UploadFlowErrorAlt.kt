/*
 * Same as uploadFlowError: the throwable goes straight to the supplied handler and the collector
 * receives nothing.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.dratalio.zsyte.xxx.data.response.UploadImageEntity

/**
 * 获取flowe中的上传数据的失败
 */
suspend fun FlowCollector<UploadImageEntity>.uploadFlowErrorAlt(uploadError:(Throwable)->Unit, e: Throwable){
    uploadError(e)
}
