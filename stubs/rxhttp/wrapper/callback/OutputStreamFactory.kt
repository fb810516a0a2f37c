// Stand-in for rxhttp (RxHttp, not served by any registry here): where a download is written.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response
import java.io.IOException
import java.io.OutputStream

abstract class OutputStreamFactory<T> {
    /** Opens the stream the body of [response] is written to, with what names it (a path, a Uri). */
    abstract fun openOutputStream(response: Response): Pair<T, OutputStream>
}

/** Writes a download through the ContentResolver into the Uri that [insert] creates. */
abstract class UriFactory(val context: Context) : OutputStreamFactory<Uri>() {
    abstract fun insert(response: Response): Uri

    override fun openOutputStream(response: Response): Pair<Uri, OutputStream> {
        val uri = insert(response)
        val output = context.contentResolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
        return uri to output
    }
}
