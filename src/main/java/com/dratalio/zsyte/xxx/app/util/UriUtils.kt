package com.dratalio.zsyte.xxx.app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {

    /**
     * The file path behind a file or content Uri, or null when the provider gives none.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                val column = MediaStore.MediaColumns.DATA
                context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
                    val index = it.getColumnIndex(column)
                    if (it.moveToFirst() && index >= 0) it.getString(index) else null
                }
            }
            else -> null
        }
    }
}
