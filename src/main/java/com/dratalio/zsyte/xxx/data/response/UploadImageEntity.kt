/*
 * Wraps an upload reply as a status code, a payload and a message.
 */
package com.dratalio.zsyte.xxx.data.response

data class UploadImageEntity(
    val code: Int, //状态码
    val `data`: Data,
    val msg: String   //提示信息
)
