// Stand-in for rxhttp (RxHttp, not served by any registry here): the coroutine entry points of a
// request, toParser (await one parsed answer) and toFlow (download the body with progress).
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun <T> RxHttp<*>.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { parser.onParse(it) }
    }
}

/** Downloads the body into the file [destPath] and emits that path. */
fun RxHttp<*>.toFlow(destPath: String, progress: suspend (Progress) -> Unit): Flow<String> =
    toFlow(object : OutputStreamFactory<String>() {
        override fun openOutputStream(response: Response): Pair<String, OutputStream> {
            val file = File(destPath)
            file.parentFile?.mkdirs()
            return destPath to FileOutputStream(file)
        }
    }, progress)

/** Downloads the body into what [factory] opens and emits what names it (a Uri, a path). */
fun <T : Any> RxHttp<*>.toFlow(
    factory: OutputStreamFactory<T>,
    progress: suspend (Progress) -> Unit
): Flow<T> = channelFlow<ProgressT<T>> {
    val result = withContext(Dispatchers.IO) {
        newCall().execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
            val body = response.body ?: throw IOException("empty body ${response.request.url}")
            val total = body.contentLength()
            val (target, output) = factory.openOutputStream(response)
            var current = 0L
            var last = -1
            output.use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        out.write(buffer, 0, read)
                        current += read
                        val percent = if (total > 0) (current * 100 / total).toInt() else 0
                        if (percent > last) {
                            last = percent
                            trySend(ProgressT(percent, current, total))
                        }
                    }
                }
            }
            target
        }
    }
    send(ProgressT(result))
}.buffer(Channel.UNLIMITED).transform {
    // Progress steps go to the callback in the collector's context; the result is emitted.
    val result = it.result
    if (result == null) progress(it) else emit(result)
}
