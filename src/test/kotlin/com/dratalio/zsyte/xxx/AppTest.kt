package com.dratalio.zsyte.xxx

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.data.response.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.utils.DoubleUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import rxhttp.RxHttpPlugins
import stubserver.StubServer

/**
 * Base of the app's tests: each test gets a fresh backend stand-in on a free port, with the app's
 * base URL setting pointed at it, and helpers to drive the screens and wait for their requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        RxHttpPlugins.setDefaultDomain("http://127.0.0.1:${server.port()}/")
    }

    /** The screens a test started, closed after it so that none of them still observes the app's global events. */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        started.reversed().forEach { it.close() }
        server.stop()
    }

    /** Runs the main looper until [done] holds, while requests are answered on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Lets pending requests finish for [ms] milliseconds. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun <A : Activity> launch(cls: Class<A>, extras: Bundle? = null): A =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { extras?.let { putExtras(it) } }).also { started += it }.setup().get()

    /** Starts the activity the app last asked for, as Android would, and returns it. */
    fun <A : Activity> follow(cls: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        checkNotNull(intent) { "no activity was started" }
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()
    }

    /** Makes [activity] again as turning the phone does (its ViewModel kept), and returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = (started.first { it.get() === activity } as ActivityController<A>).recreate().get()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private val lastClicks = HashMap<View, Long>()

    /** Taps [view]; a second tap on one view waits out the app's 500 ms repeat guard, as a user's would. */
    fun click(view: View) {
        lastClicks[view]?.let { Thread.sleep(maxOf(0, it + 510 - System.currentTimeMillis())) }
        check(view.performClick()) { "view has no click listener" }
        lastClicks[view] = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** PictureSelector drops a tap within 600 ms (device uptime) of its last one, kept across tests. */
    fun allowPickerTap() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Lets the views lay out (frames run on the looper's clock). */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Scrolls [rv] to its end, as a user flinging down would. */
    fun scrollToEnd(rv: RecyclerView) {
        frames()
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        frames()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The visible view whose text is [text], inside [root]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Calls the backend stand-in directly (a form post), for test set-up and checks. */
    fun api(path: String, vararg fields: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}$path").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Logs in through the backend and stores the user as LoginActivity does. */
    fun logIn(mobile: String = "13800000001"): UserInfo {
        val code = api("/api/send/captcha", "mobile" to mobile)["data"].asString
        val data = api("/api/user/login", "mobile" to mobile, "captcha" to code)["data"]
        val user = Gson().fromJson(data, UserInfo::class.java)
        mmkv.putString("user_info", Gson().toJson(user))
        return user
    }

    /** Publishes [count] products of type 1 for the seller of [token], through the backend. */
    fun addGoods(token: String, count: Int) = repeat(count) {
        api("/api/my/goods/add", "token" to token, "name" to "样板$it", "type" to "1", "goods_material_id" to "1",
            "goods_color_id" to "1", "goods_price_id" to "1", "goods_address_id" to "1", "number" to "1",
            "goods_unit_id" to "1", "price_type" to "1", "intro" to "x", "images" to "[\"a.png\"]")
    }
}
