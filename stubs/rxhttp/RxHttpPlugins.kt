// Stand-in for rxhttp (RxHttp, not served by any registry here): the OkHttp client and the default
// domain that relative request paths are resolved against.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var domain = ""

    fun init(client: OkHttpClient): RxHttpPlugins {
        this.client = client
        return this
    }

    fun setDefaultDomain(url: String): RxHttpPlugins {
        domain = url
        return this
    }

    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    /** Absolute URLs are used as given; any other path is appended to the default domain. */
    fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else domain.trimEnd('/') + "/" + url.trimStart('/')
}
