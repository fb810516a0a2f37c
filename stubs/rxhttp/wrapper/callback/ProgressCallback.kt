// Stand-in for rxhttp (RxHttp, not served by any registry here): upload progress listener.
package rxhttp.wrapper.callback

fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
