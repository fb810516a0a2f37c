/*
 * Robolectric tests of the splash and main screens on launch: the agreement dialog and its
 * reminder, the location stored once the app proceeds, and the main screen's tabs, cached
 * attribute list and location-permission intro. Each test launches an activity with the helpers
 * inherited from AppTest, drives dialogs by clicking their buttons and reads the outcome from MMKV
 * keys such as app_is_first_open, permission_intro, is_permissions and scalp_list. The private
 * helpers tap one link inside a dialog's text and answer the activity's last permission request.
 * This lets the tests check which WebViewActivity mode or which set of permissions the app
 * produced.
 */
package com.dratalio.zsyte.xxx

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.SplashActivity
import com.dratalio.zsyte.xxx.ui.activity.WebViewActivity
import com.dratalio.zsyte.xxx.ui.fragment.OneFragment
import com.dratalio.zsyte.xxx.ui.fragment.TwoFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {

    /** Taps the link [name] in the dialog's text and returns the mode of the WebViewActivity it opens. */
    private fun linkMode(dialog: Dialog, name: String): Int {
        // The cast holds only when the content was set as a Spanned; plain text would throw
        // ClassCastException here.
        val text = dialog.findViewById<TextView>(R.id.tvContent).text as Spanned
        val start = text.indexOf(name)
        // Spans are searched over the first character of the link name; single() fails the test
        // unless exactly one ClickableSpan covers it.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(dialog.findViewById(R.id.tvContent))
        // The tap must start an activity; the !! throws if nothing was started.
        val intent = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // -1 marks an intent without a mode extra, so a missing extra cannot match the modes 0 and
        // 1 the tests expect.
        return intent.getIntExtra("mode", -1)
    }

    private fun Dialog.button(id: Int) = click(findViewById<View>(id))

    /** Answers the activity's last permission request as the user would, and returns the permissions asked. */
    private fun answerPermissions(activity: Activity, grant: Boolean): List<String> {
        // lastRequestedPermission is null when the activity asked for nothing, and the !! then
        // fails the test.
        val request = shadowOf(activity).lastRequestedPermission!!
        // Granting through the application shadow before the callback means any permission check
        // the activity makes inside onRequestPermissionsResult already sees the grant.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer; a mixed grant and deny is not covered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // Lets the work started by the callback run before the caller asserts on it.
        settle(200)
        return request.requestedPermissions.toList()
    }

    @Test
    fun firstLaunchAgreementDialogs() {
        // Declined twice: the splash closes and the flag stays, so the dialog returns.
        var splash = launch(SplashActivity::class.java)
        val dialog = latestDialog()!!
        assertTrue(dialog.findViewById<TextView>(R.id.tvContent).text.contains("保护您的个人信息"))
        // The two links open WebViewActivity with modes 0 and 1 respectively.
        assertEquals(0, linkMode(dialog, "《用户协议》"))
        assertEquals(1, linkMode(dialog, "《隐私协议》"))
        // Cancelling the first dialog does not close the splash; it brings up a second reminder
        // dialog.
        dialog.button(R.id.tvCancel)
        val reminder = latestDialog()!!
        assertTrue(reminder.findViewById<TextView>(R.id.tvContent).text.contains("无法为您提供服务"))
        assertEquals(1, linkMode(reminder, "《隐私协议》"))
        reminder.button(R.id.tvCancel)
        // After the second cancel the splash finishes, the first-open flag is still true and no
        // further activity was started.
        assertTrue(splash.isFinishing)
        assertTrue(mmkv.getBoolean("app_is_first_open", true))
        assertNull(nextStarted())

        // Declined, then confirmed in the reminder: proceeds like 同意.
        splash = launch(SplashActivity::class.java)
        latestDialog()!!.button(R.id.tvCancel)
        // Confirming in the reminder clears the flag and stores lat as the string 0 before moving
        // on to MainActivity.
        latestDialog()!!.button(R.id.tvConfirm)
        assertFalse(mmkv.getBoolean("app_is_first_open", true))
        assertEquals("0", mmkv.getString("lat", ""))
        follow(MainActivity::class.java)
        assertTrue(splash.isFinishing)

        // 同意 in the agreement dialog.
        mmkv.putBoolean("app_is_first_open", true)
        splash = launch(SplashActivity::class.java)
        latestDialog()!!.button(R.id.tvConfirm)
        assertFalse(mmkv.getBoolean("app_is_first_open", true))
        assertEquals("0", mmkv.getString("lon", ""))
        follow(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchStoresTheFixAndOpensMain() {
        // With the flag already false the splash shows no dialog and goes straight to the location
        // step.
        mmkv.putBoolean("app_is_first_open", false)
        val splash = launch(SplashActivity::class.java)
        assertNull(latestDialog())
        // Under Robolectric the AMap client answers a fix without coordinates (errorCode 12, no permission).
        waitUntil { splash.isFinishing }
        // Both stored coordinates parse to zero, with a delta of 0.0, because the fix carries no
        // coordinates.
        assertEquals(0.0, mmkv.getString("lon", "")!!.toDouble(), 0.0)
        assertEquals(0.0, mmkv.getString("lat", "")!!.toDouble(), 0.0)
        follow(MainActivity::class.java)
    }

    @Test
    fun mainScreenTabsAttributesAndPermissionIntro() {
        val main = launch(MainActivity::class.java)
        val bind = main.mBind
        val pages = main.supportFragmentManager.fragments
        // Both tab fragments are in the fragment manager from the start, not only after their tab
        // is chosen.
        assertTrue(pages.any { it is OneFragment } && pages.any { it is TwoFragment })
        // navigationPaper selects page 1 and navigationRead selects page 0.
        click(bind.mainNavigation.findViewById<View>(R.id.navigationPaper))
        assertEquals(1, bind.mainViewPager.currentItem)
        click(bind.mainNavigation.findViewById<View>(R.id.navigationRead))
        assertEquals(0, bind.mainViewPager.currentItem)

        // The attribute list is fetched in the background at Main's start; the wait ends once it
        // lands in scalp_list.
        waitUntil { mmkv.getString("scalp_list", null) != null }
        // The cache must equal the data field of the same endpoint fetched directly, compared as
        // parsed JSON so formatting does not matter.
        assertEquals(api("/api/type/list")["data"], JsonParser.parseString(mmkv.getString("scalp_list", null)))

        // With permission_intro unset, Main shows the location intro dialog.
        val intro = latestDialog()!!
        assertTrue(intro.findViewById<TextView>(R.id.tvContent).text.contains("定位权限"))
        intro.button(R.id.tvConfirm)
        assertTrue(mmkv.getBoolean("permission_intro", false))
        // Confirming the intro records permission_intro and asks for coarse and fine location
        // together; comparing sets ignores their order.
        assertEquals(setOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), answerPermissions(main, true).toSet())
        // locationClient is private, so it is read by reflection; renaming the field breaks this
        // test at run time, not at compile time.
        val client = MainActivity::class.java.getDeclaredField("locationClient").apply { isAccessible = true }
        assertTrue((client.get(main) as AMapLocationClient).isStarted)
    }

    @Test
    fun permissionIntroShowsOnlyUntilAnswered() {
        val first = launch(MainActivity::class.java)
        latestDialog()!!.button(R.id.tvCancel)
        // Cancelling the intro requests no permission.
        assertNull(shadowOf(first).lastRequestedPermission)
        val again = launch(MainActivity::class.java)
        // A relaunch shows no intro, so a cancel also counts as an answer, and still nothing is
        // requested.
        assertNull(latestDialog())
        assertNull(shadowOf(again).lastRequestedPermission)
    }

    @Test
    fun deniedPermissionStopsTheReRequest() {
        // Presets as if the intro was confirmed and location is wanted, so Main asks for the
        // permissions at once without a dialog.
        mmkv.putBoolean("permission_intro", true)
        mmkv.putBoolean("location", true)
        val first = launch(MainActivity::class.java)
        assertNull(latestDialog())
        answerPermissions(first, false)
        // A denial sets is_permissions, and the next launch then makes no request.
        assertTrue(mmkv.getBoolean("is_permissions", false))
        val again = launch(MainActivity::class.java)
        assertNull(shadowOf(again).lastRequestedPermission)
    }
}
