// Stand-in for rxhttp (RxHttp, not served by any registry here): the request builders that its
// compiler generates (RxHttp.get / postForm / postJson), sending through OkHttp.
package rxhttp.wrapper.param

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.BodyParamFactory
import java.io.File

/**
 * On each newCall the URL is resolved against the RxHttpPlugins domain and the queries are added
 * in order. The body comes from the subclass: none for GET, the form or JSON param for POST.
 */
abstract class RxHttp<R : RxHttp<R>>(private val method: String, private val url: String) {
    private val queries = ArrayList<Pair<String, String?>>()

    @Suppress("UNCHECKED_CAST")
    fun addQuery(key: String, value: Any?): R {
        queries.add(key to value?.toString())
        return this as R
    }

    protected open fun buildRequestBody(): RequestBody? = null

    /** A new call on each use, so a request can be awaited again with its current state. */
    fun newCall(): Call {
        val httpUrl = RxHttpPlugins.resolve(url).toHttpUrl().newBuilder()
        queries.forEach { httpUrl.addQueryParameter(it.first, it.second) }
        val request = Request.Builder().url(httpUrl.build()).method(method, buildRequestBody()).build()
        return RxHttpPlugins.getOkHttpClient().newCall(request)
    }

    companion object {
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?) = RxHttpNoBodyParam(format(url, formatArgs))

        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?) = RxHttpFormParam(format(url, formatArgs))

        @JvmStatic
        fun postJson(url: String, vararg formatArgs: Any?) = RxHttpJsonParam(format(url, formatArgs))

        private fun format(url: String, args: Array<out Any?>) =
            if (args.isEmpty()) url else String.format(url, *args)
    }
}

class RxHttpNoBodyParam(url: String) : RxHttp<RxHttpNoBodyParam>("GET", url)

class RxHttpFormParam(url: String) : RxHttp<RxHttpFormParam>("POST", url), BodyParamFactory {
    override val param = FormParam()

    fun add(key: String, value: Any?): RxHttpFormParam {
        param.add(key, value)
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        param.addFile(key, file)
        return this
    }

    override fun buildRequestBody(): RequestBody = param.buildRequestBody()
}

class RxHttpJsonParam(url: String) : RxHttp<RxHttpJsonParam>("POST", url), BodyParamFactory {
    override val param = JsonParam()

    fun add(key: String, value: Any?): RxHttpJsonParam {
        param.add(key, value)
        return this
    }

    override fun buildRequestBody(): RequestBody = param.buildRequestBody()
}
