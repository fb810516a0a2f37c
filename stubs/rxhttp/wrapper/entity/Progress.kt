// Stand-in for rxhttp (RxHttp, not served by any registry here): transfer progress, in percent and bytes.
package rxhttp.wrapper.entity

open class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) {
    override fun toString() = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

/** A progress step, or (built from a result) the end of the transfer with what it gave. */
class ProgressT<T> : Progress {
    var result: T? = null
        private set

    constructor(progress: Int, currentSize: Long, totalSize: Long) : super(progress, currentSize, totalSize)

    constructor(result: T) : super(100, -1, -1) {
        this.result = result
    }
}
