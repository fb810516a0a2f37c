/*
 * Bridges an image upload into a producer channel. Progress updates arrive through a callback, and
 * the finished entity is sent after them.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.response.UploadImageEntity

import kotlinx.coroutines.channels.ProducerScope

import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

suspend fun ProducerScope<ProgressT<UploadImageEntity>>.toFlowProgress(factory: BodyParamFactory, await: Await<UploadImageEntity>){
    // The callback is registered before awaiting so that progress from this request reaches the
    // channel.
    factory.param.setProgressCallback(UploadProgressCallback(this))
    send(ProgressT(await.await()))

}
