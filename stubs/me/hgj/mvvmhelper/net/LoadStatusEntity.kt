// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the status of a failed request.
package me.hgj.mvvmhelper.net

data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val isRefresh: Boolean = false,
    val loadingType: Int = 0
)
