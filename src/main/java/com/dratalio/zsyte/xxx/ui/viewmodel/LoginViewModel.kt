package com.dratalio.zsyte.xxx.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dratalio.zsyte.xxx.data.repository.UserRepository
import com.dratalio.zsyte.xxx.data.response.UserInfo
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class LoginViewModel : BaseViewModel() {

    /** The answer of the captcha request; the login screen starts its countdown on it. */
    val captchaData = MutableLiveData<String>()

    fun captcha(mobile: String) {
        rxHttpRequest {
            onRequest = {
                captchaData.value = UserRepository.captcha(mobile).await()
            }
            requestCode = "/api/send/captcha"
        }
    }

    /**
     * Logs in with the SMS code; the returned LiveData gets the user once the server accepts.
     * A failure reaches onRequestError with requestCode "/api/user/login".
     */
    fun loginCallBack(phone: String, code: String): MutableLiveData<UserInfo>? {
        val userInfo = MutableLiveData<UserInfo>()
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.login(phone, code).await()
            }
            requestCode = "/api/user/login"
        }
        return userInfo
    }
}
