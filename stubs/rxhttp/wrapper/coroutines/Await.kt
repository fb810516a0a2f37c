// Stand-in for rxhttp (RxHttp, not served by any registry here): a request that is sent and parsed
// when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
