/*
 * Robolectric tests of logging in with phone and SMS code: the full path from the mine tab through
 * LoginActivity to a stored user, the order of the form's checks, and how a refused code is shown.
 * The code to enter is read from the view model's captchaData. Success is judged by localUserInfo
 * and by calling the store info API with the stored token.
 */
package com.dratalio.zsyte.xxx

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.ui.activity.LoginActivity
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.WebViewActivity
import com.dratalio.zsyte.xxx.ui.fragment.TwoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * Text of the latest dialog's android.R.id.message view, or null when there is no dialog or no
     * such view.
     */
    private fun message() = latestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun logInFromMinePageStoresUserAndHomeToasts() {
        mmkv.putBoolean("permission_intro", true)
        val main = launch(MainActivity::class.java)
        // the home page resumes each time its tab comes back
        repeat(3) {
            click(main.findViewById(R.id.navigationPaper))
            click(main.findViewById(R.id.navigationRead))
        }
        click(main.findViewById(R.id.navigationPaper))
        // While logged out, the mine page's user-info row leads to LoginActivity.
        click(main.supportFragmentManager.fragments.filterIsInstance<TwoFragment>().single().mBind.rlUserInfo)
        val login = follow(LoginActivity::class.java)
        val b = login.mBind
        b.etPhone.setText("13800000001")
        click(b.btnGetCaptcha)
        // After a code is requested the button counts down, showing 60秒 and staying disabled.
        waitUntil { b.btnGetCaptcha.text.toString() == "60秒" }
        assertFalse(b.btnGetCaptcha.isEnabled)
        // The expected code is taken from the view model's captchaData.
        b.etVerificationCode.setText(login.mViewModel.captchaData.value)
        // performClick toggles the agreement box, which starts unchecked.
        b.cBoxAgreement.performClick()
        val toasts = ShadowToast.shownToastCount()
        click(b.btnLoginIn)
        waitUntil { login.isFinishing }
        settle()
        assertEquals("登录成功", latestToast())
        // The login adds exactly one toast, whatever the home page showed before.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        val user = localUserInfo()!!
        // The stored user holds the entered phone and type 2.
        assertEquals("13800000001" to 2, user.mobile to user.type)
        // The stored token is accepted by the server: the store info call answers with code 200.
        assertEquals(200, api("/api/store/user/info", "token" to user.token)["code"].asInt)
    }

    @Test
    fun loginChecksPhoneThenCodeThenAgreement() {
        val login = launch(LoginActivity::class.java)
        val b = login.mBind
        click(b.btnGetCaptcha)
        assertEquals("手机号不能为空", message())
        // the button stays disabled while a field is empty; its own checks still come in order
        assertFalse(b.btnLoginIn.isEnabled)
        // The colour is read from the background's current state drawable, so enabled and disabled
        // looks can be told apart.
        fun look() = (b.btnLoginIn.background.current as GradientDrawable).color
        val disabled = look()
        click(b.btnLoginIn)
        // The phone is checked first, then the code.
        assertEquals("手机号不能为空", message())
        b.etPhone.setText("13800000001")
        click(b.btnLoginIn)
        assertEquals("验证码码不能为空", message())
        b.etVerificationCode.setText("123456")
        assertTrue(b.btnLoginIn.isEnabled)
        assertNotEquals(disabled, look())
        click(b.btnLoginIn)
        // With both fields filled, a missing agreement tick gives a toast rather than a dialog,
        // and no user is stored.
        assertEquals("请阅读并勾选协议", latestToast())
        settle()
        assertNull(localUserInfo())
        val text = b.cBoxAgreement.text as Spanned
        // The checkbox text carries exactly one link, which opens WebViewActivity in mode 1.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(b.cBoxAgreement)
        val web = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name to 1, web.component?.className to web.getIntExtra("mode", -1))
    }

    @Test
    fun refusedLoginShowsServerMessage() {
        val login = launch(LoginActivity::class.java)
        val b = login.mBind
        b.etPhone.setText("13800000001")
        click(b.btnGetCaptcha)
        waitUntil { login.mViewModel.captchaData.value != null }
        // Any code but the issued one: 222222 when the issued code is 111111, otherwise 111111, so
        // the entry is always wrong.
        b.etVerificationCode.setText(if (login.mViewModel.captchaData.value == "111111") "222222" else "111111")
        // Setting isChecked directly ticks the box without a click.
        b.cBoxAgreement.isChecked = true
        click(b.btnLoginIn)
        waitUntil { message() != null }
        // The server's refusal text is shown in a dialog, the screen stays open and nothing is
        // stored.
        assertEquals("验证码错误", message())
        assertFalse(login.isFinishing)
        assertNull(localUserInfo())
    }
}
