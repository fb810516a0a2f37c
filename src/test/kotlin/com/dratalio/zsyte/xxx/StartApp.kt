package com.dratalio.zsyte.xxx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/**
 * The start command (`mvn -q test -Dtest=StartApp`, see README): starts the backend stand-in on the
 * port of the app's base URL setting, launches the app the way Android does (the Application
 * first, then the launcher intent from the manifest), prints the texts on screen and, where native
 * graphics is available, saves target/start-screen.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(8917)
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

            val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
                .filter { it.isShowing }.map { it.window!!.decorView }
            println("Screen: ${activity.javaClass.simpleName}")
            roots.forEach { printTexts(it) }

            if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
                val screen = activity.window.decorView
                val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                roots.forEach { root ->
                    canvas.save()
                    canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
                    root.draw(canvas)
                    canvas.restore()
                }
                val file = File("target/start-screen.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${file.absolutePath}")
            } else {
                println("No screenshot: native graphics is not available on this machine")
            }
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
