/*
 * Handles sign-in and a paged article list. captcha asks the server to send a code to a phone
 * number, and login then exchanges that number and code for a UserInfo. Neither call attaches a
 * token. Each call returns an RxHttp Await parsed by ResponseParser, which gets the payload's full
 * generic type.
 */
package com.dratalio.zsyte.xxx.data.repository

import com.dratalio.zsyte.xxx.app.api.ResponseParser
import com.dratalio.zsyte.xxx.data.response.ApiPagerResponse
import com.dratalio.zsyte.xxx.data.response.UserInfo

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
object UserRepository {

    fun captcha(mobile: String): Await<String> = RxHttp.postForm("/api/send/captcha")
        .add("mobile", mobile)
        .toParser(ResponseParser<String>(typeOf<String>().javaType))

    /**
     * The second argument is sent as "captcha", so login uses the SMS code from captcha() rather
     * than a stored password.
     */
    fun login(userName: String, password: String): Await<UserInfo> = RxHttp.postForm("/api/user/login")
        .add("mobile", userName)
        .add("captcha", password)
        .toParser(ResponseParser<UserInfo>(typeOf<UserInfo>().javaType))

    /**
     * pageIndex is formatted into the %1$d slot of the path, so pageIndex 3 requests
     * "article/list/3/json".
     */
    fun getList(pageIndex: Int): Await<ApiPagerResponse<Any>> = RxHttp.get("article/list/%1\$d/json", pageIndex)
        .toParser(ResponseParser<ApiPagerResponse<Any>>(typeOf<ApiPagerResponse<Any>>().javaType))

}
