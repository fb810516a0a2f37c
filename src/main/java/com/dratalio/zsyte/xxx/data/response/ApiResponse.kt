package com.dratalio.zsyte.xxx.data.response

/**
 * 描述　:一般返回的实体类
 */
data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var msg: String = ""
)
