/*
 * Same adapter as UploadSuccessCollector: every entity the flow emits is passed directly to
 * uploadSuccess.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.response.UploadImageEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取flowe中的上传数据的成功
 */
class UploadSuccessCollectorAlt(val uploadSuccess:(UploadImageEntity) -> Unit):FlowCollector<UploadImageEntity>{

    override suspend fun emit(value: UploadImageEntity)= uploadSuccess(value)
}
