/*
 * Runs a phone-number login screen: the user asks for a verification code, then signs in with
 * phone and code once the agreement box is ticked. Button clicks go through onBindViewClick to
 * LoginViewModel. A captcha emission starts the captcha button's start() routine. A login result
 * is stored as JSON in mmkv under "user_info", broadcast through LiveDataEvent.loginEvent, and
 * closes the activity. Only failures of the "/api/user/login" request show an error dialog.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.LiveDataEvent
import com.dratalio.zsyte.xxx.app.ext.colorText
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.manager.InputTextManager
import com.dratalio.zsyte.xxx.databinding.ActivityLoginBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.LoginViewModel
import me.hgj.mvvmhelper.ext.isEmpty
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadStatusEntity

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Returns the negation of the base class's value, so this screen takes the opposite toolbar
     * setting to the default.
     */
    override fun showToolBar(): Boolean {
        return !super.showToolBar()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Registers both input fields with the login button as its main view; the click handler
        // below still checks each field for emptiness itself.
        InputTextManager.with(this)
            .addView(mBind.etPhone)
            .addView(mBind.etVerificationCode)
            .setMain(mBind.btnLoginIn)
            .build()

        //《隐私政策》文字着色并可点击，点击后打开网页
        mBind.cBoxAgreement.colorText("《隐私政策》", "#FD3748") {
            Log.e("cBoxAgreement", "cBoxAgreement")
            // WebViewActivity receives an int extra "mode" set to 1.
            val bundle = Bundle()
            bundle.putInt("mode", 1)
            toStartActivity(WebViewActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, offsetting customToolbar for the status bar.
        ImmersionBar.with(this)
            .titleBar(mBind.customToolbar)           //解决状态栏和布局重叠问题
            .init()
    }

    override fun onRequestSuccess() {
        // Each call adds another observer on captchaData; every emission calls start() on the
        // captcha button.
        mViewModel.captchaData.observe(this) {
            mBind.btnGetCaptcha.start()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "/api/user/login" -> {
                showDialogMessage(loadStatus.errorMessage)
            }
        }
    }

    override fun onBindViewClick() {
        setOnclick(mBind.btnLoginIn, mBind.btnGetCaptcha, mBind.btnBack) {
            when (it) {
                mBind.btnGetCaptcha -> {
                    // A code is requested only when the phone field is non-empty.
                    if (mBind.etPhone.isEmpty()) {
                        showDialogMessage("手机号不能为空")
                    } else {
                        mViewModel.captcha(mBind.etPhone.textString())
                    }
                }

                mBind.btnLoginIn -> {
                    // Checks run in order (phone, code, agreement), and only the first failure is
                    // reported.
                    if (mBind.etPhone.isEmpty()) {
                        showDialogMessage("手机号不能为空")
                    } else if (mBind.etVerificationCode.isEmpty()) {
                        showDialogMessage("验证码码不能为空")
                    } else if (!mBind.cBoxAgreement.isChecked) {
                        toast("请阅读并勾选协议")
                    } else {
                        // If loginCallBack returns null, no observer attaches and the click does
                        // nothing more. The cache is written before loginEvent is set, so
                        // observers of that event can already read "user_info".
                        mViewModel.loginCallBack(
                            mBind.etPhone.textString(),
                            mBind.etVerificationCode.textString()
                        )?.observe(this) {
                            //存储到缓存中
                            mmkv.putString("user_info", Gson().toJson(it))
                            //通知发生了变化
                            LiveDataEvent.loginEvent.value = true
                            finish()
                        }
                    }
                }
                mBind.btnBack -> {
                    finish()
                }
            }
        }
    }
}
