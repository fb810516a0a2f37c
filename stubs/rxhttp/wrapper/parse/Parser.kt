// Stand-in for rxhttp (RxHttp, not served by any registry here): parsers turning an OkHttp response
// into a result.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

interface Parser<T> {
    fun onParse(response: Response): T
}

abstract class TypeParser<T>(type: Type) : Parser<T> {
    protected val types: Array<Type> = arrayOf(type)
}

/** The whole body read as JSON of the given type. */
open class SimpleParser<T>(type: Type) : TypeParser<T>(type) {
    override fun onParse(response: Response): T = Gson().fromJson(response.body?.string(), types[0])
}
