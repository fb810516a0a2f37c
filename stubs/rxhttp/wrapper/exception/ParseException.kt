// Stand-in for rxhttp (RxHttp, not served by any registry here): a refused answer, with its code and
// the path of the request.
package rxhttp.wrapper.exception

import java.io.IOException

class ParseException(val errorCode: String, message: String?, val requestPath: String) : IOException(message)
