package com.dratalio.zsyte.xxx.app.api

import com.dratalio.zsyte.xxx.data.response.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import java.lang.reflect.Type

/**
 * Reads the {code, msg, data} envelope: code 200 gives data as T, any other code fails with the
 * server's msg and the request's path.
 */
open class ResponseParser<T>(type: Type) : TypeParser<T>(type) {

    override fun onParse(response: Response): T {
        val apiType = TypeToken.getParameterized(ApiResponse::class.java, types[0]).type
        val data: ApiResponse<T> = Gson().fromJson(response.body?.string(), apiType)
        if (data.code != 200) {
            throw ParseException(data.code.toString(), data.msg, response.request.url.encodedPath)
        }
        // data may be null for answers that carry none (results typed Any)
        return data.data
    }
}
