/*
 * Gives RxHttp a MediaStore Uri to write a download into; insert is called with the server's
 * response and returns where the body goes.
 */
package com.dratalio.zsyte.xxx.app.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory
import java.io.IOException

/**
 * Android 10+ (API 29) download target: a new entry named fileName in the shared Downloads collection.
 */
class Android10DownloadFactory(context: Context, private val fileName: String) : UriFactory(context) {

    override fun insert(response: Response): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // RELATIVE_PATH exists only from API 29 on, which is why the download code picks this
        // factory only on Q and above.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        // The resolver may return null when it cannot create the row; the IOException then fails
        // the download.
        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("cannot create $fileName in Downloads")
    }
}
