/*
 * Drives the agreement pages, the test screen's toolbar, and TestViewModel's upload and download
 * against AppTest's local backend. The screen tests tap views and check the title, the loaded
 * page, the started intent or isFinishing. The upload test sends seeded random bytes and fetches
 * them back from the returned path. The download test registers Downloads under the MediaStore
 * authority and routes every outside request to a locally served file through an interceptor on
 * RxHttp's client. It then compares the saved file with that file.
 */
package com.dratalio.zsyte.xxx

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dratalio.zsyte.xxx.data.response.UploadImageEntity
import com.dratalio.zsyte.xxx.ui.activity.AgreementActivity
import com.dratalio.zsyte.xxx.ui.activity.TestActivity
import com.dratalio.zsyte.xxx.ui.activity.WebViewActivity
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.Progress
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

class AgreementTest : AppTest() {

    /** The device's MediaStore Downloads collection, which Robolectric lacks: entries are files. */
    class Downloads : ContentProvider() {
        /**
         * Maps each inserted entry URI to the file that holds its bytes; query reads this map
         * back.
         */
        private val files = HashMap<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids are the map size plus one, so the first insert gets id 1 appended to the
            // collection URI and the second gets id 2.
            val entry = ContentUris.withAppendedId(uri, files.size + 1L)
            val file = File(context!!.getExternalFilesDir(null), values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            files[entry] = file
            // Makes openOutputStream on the new entry write into the file under the app's external
            // files dir, so the download lands on disk.
            shadowOf(context!!.contentResolver).registerOutputStream(entry, FileOutputStream(file))
            return entry
        }
        /**
         * Projection, selection and sort are ignored; every query returns one row with the file
         * path in DATA, and getValue throws for an entry never inserted.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(files.getValue(uri).path)) }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun title(root: View) = root.findViewById<TextView>(R.id.toolbarTitle).text.toString()

    /**
     * Returns the whole body of a plain GET; use closes the response even when reading fails.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun webViewTitlesAndPageByMode() {
        // Mode 0 and mode 1 each get their own expected toolbar title and page name, checked in
        // one loop.
        for ((mode, name, page) in listOf(Triple(0, "用户协议", "privcay.html"), Triple(1, "隐私协议", "privcay2.html"))) {
            val web = launch(WebViewActivity::class.java, android.os.Bundle().apply { putInt("mode", mode) })
            assertEquals(name, title(web.mBind.customToolbar))
            assertEquals("http://agreements.example/$page", shadowOf(web.mBind.webview).lastLoadedUrl)
            click(web.mBind.btnBack)
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun agreementRowsOpenBothPages() {
        val list = launch(AgreementActivity::class.java)
        click(list.mBind.tvAgrrement)
        assertEquals(0, follow(WebViewActivity::class.java).intent.getIntExtra("mode", -1))
        click(list.mBind.tvAgrrement2)
        assertEquals(1, follow(WebViewActivity::class.java).intent.getIntExtra("mode", -1))
        click(list.mBind.btnBack)
        assertTrue(list.isFinishing)
    }

    @Test
    fun testScreenTitleAndBack() {
        val screen = launch(TestActivity::class.java)
        assertEquals("测试Fragment", title(screen.mToolbar))
        val bar = screen.mToolbar.getBaseToolBar()
        // Taps the toolbar's first ImageButton child; first() fails the test if the toolbar has
        // none.
        click((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun uploadReportsProgressAndReturnsTheStoredFile() {
        // The seed makes the bytes identical on every run, and 300 000 of them span several
        // progress steps, so more than one is expected.
        val bytes = Random(7).nextBytes(300_000)
        val file = File(app.cacheDir, "stone.png").apply { writeBytes(bytes) }
        val progress = ArrayList<Int>()
        var entity: UploadImageEntity? = null
        TestViewModel().upload(file.path, { progress.add(it.progress) }, { entity = it }, { throw it })
        waitUntil { entity != null }
        assertTrue(progress.size > 1 && progress.last() == 100)
        assertEquals(200, entity!!.code)
        assertArrayEquals(bytes, fetch(entity!!.data.path))

        var error: Throwable? = null
        // A missing file must end in the error callback; entity staying non-null shows that the
        // success callback, which would clear it, never ran.
        TestViewModel().upload(File(app.cacheDir, "missing.png").path, {}, { entity = null }, { error = it })
        waitUntil { error != null }
        assertTrue(entity != null)
    }

    @Test
    fun downloadSavesTheFileAndReturnsItsPath() {
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        // The file the code names is served by the stand-in: requests to any other host go there.
        val served = "http://127.0.0.1:${server.port()}/images/download.png"
        val asked = ArrayList<String>()
        // The host of every request that is not local is rewritten to the served file, and its
        // scheme is recorded first; asked equal to ["https"] means exactly one outside request was
        // made, over https.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor { chain ->
            val request = chain.request()
            if (request.url.host != "127.0.0.1") asked += request.url.scheme
            chain.proceed(if (request.url.host == "127.0.0.1") request else request.newBuilder().url(served).build())
        }.build())
        val progress = ArrayList<Progress>()
        var path: String? = null
        var error: Throwable? = null
        TestViewModel().downLoad({ progress.add(it) }, { path = it }, { error = it })
        waitUntil { path != null || error != null }
        assertNull(error)
        assertEquals(listOf("https"), asked)
        assertEquals(100, progress.last().progress)
        // Although the served file is a .png, the path returned must end in .apk.
        assertTrue(path!!.endsWith(".apk"))
        assertArrayEquals(fetch(served), File(path!!).readBytes())
    }
}
