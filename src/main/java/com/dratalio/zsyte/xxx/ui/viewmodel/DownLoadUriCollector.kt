package com.dratalio.zsyte.xxx.ui.viewmodel

import android.net.Uri

import com.dratalio.zsyte.xxx.app.util.UriUtils

import kotlinx.coroutines.flow.FlowCollector

import me.hgj.mvvmhelper.base.appContext

class DownLoadUriCollector<T>(
    private val downLoadSuccess: (String) -> Unit
) : FlowCollector<Uri> {
    /**
     * Each emitted Uri is resolved to a file path before success is reported.
     */
    override suspend fun emit(value: Uri) {
        val absolutePath = UriUtils.getFileAbsolutePath(appContext, value)
        // A Uri that cannot be resolved to a file path reports no success.
        val path = absolutePath ?: return
        downLoadSuccess.invoke(path)
    }
}
