/*
 * Hands one upload progress value unchanged to the supplied callback.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import rxhttp.wrapper.entity.Progress

/**
 * 获取flowe中的上传数据的进度
 */
suspend fun uploadFlowProgress(progress:Progress, uploadData:(Progress)->Unit){
    uploadData(progress)
}
