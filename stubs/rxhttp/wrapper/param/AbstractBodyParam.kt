// Stand-in for rxhttp (RxHttp, not served by any registry here): request bodies (form, multipart,
// JSON) and the upload progress they report while OkHttp writes them.
package rxhttp.wrapper.param

import com.google.gson.GsonBuilder
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallback
import java.io.File
import java.net.URLConnection

/**
 * Turns form, multipart and JSON params into OkHttp request bodies. buildRequestBody wraps the
 * body in ProgressRequestBody once setProgressCallback has run. That wrapper counts bytes as
 * OkHttp writes them and reports each new whole percent, or 0 throughout when the length is
 * unknown.
 */
abstract class AbstractBodyParam<P : AbstractBodyParam<P>> {
    private var callback: ProgressCallback? = null

    @Suppress("UNCHECKED_CAST")
    fun setProgressCallback(callback: ProgressCallback): P {
        this.callback = callback
        return this as P
    }

    abstract fun getRequestBody(): RequestBody

    fun buildRequestBody(): RequestBody {
        val body = getRequestBody()
        return callback?.let { ProgressRequestBody(body, it) } ?: body
    }
}

/** Form fields (null values left out); with a file added it becomes a multipart form. */
class FormParam : AbstractBodyParam<FormParam>() {
    private val fields = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Pair<String, File>>()

    fun add(key: String, value: Any?) {
        if (value != null) fields.add(key to value.toString())
    }

    fun addFile(key: String, file: File) {
        files.add(key to file)
    }

    override fun getRequestBody(): RequestBody {
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            fields.forEach { form.add(it.first, it.second) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { multipart.addFormDataPart(it.first, it.second) }
        files.forEach {
            val type = (URLConnection.guessContentTypeFromName(it.second.name) ?: "application/octet-stream").toMediaType()
            multipart.addFormDataPart(it.first, it.second.name, it.second.asRequestBody(type))
        }
        return multipart.build()
    }
}

/** A JSON object of the added keys; nulls are sent as JSON null, lists as arrays. */
class JsonParam : AbstractBodyParam<JsonParam>() {
    private val values = LinkedHashMap<String, Any?>()

    fun add(key: String, value: Any?) {
        values[key] = value
    }

    override fun getRequestBody(): RequestBody =
        GsonBuilder().serializeNulls().create().toJson(values)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}

private class ProgressRequestBody(
    private val body: RequestBody,
    private val callback: ProgressCallback
) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var last = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val percent = if (total > 0) (written * 100 / total).toInt() else 0
                if (percent > last) {
                    last = percent
                    callback.onProgress(percent, written, total)
                }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
