package com.dratalio.zsyte.xxx.data.response

/**
 * The uploaded file: path is the URL it is served from.
 */
data class Data(
    val path: String
)
