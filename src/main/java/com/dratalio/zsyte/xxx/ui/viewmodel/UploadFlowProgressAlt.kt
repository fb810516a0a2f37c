/*
 * Same as uploadFlowProgress: passes the progress value straight to the callback.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import rxhttp.wrapper.entity.Progress

/**
 * 获取flowe中的上传数据的进度
 */
suspend fun uploadFlowProgressAlt(progress:Progress, uploadData:(Progress)->Unit){
    uploadData(progress)
}
