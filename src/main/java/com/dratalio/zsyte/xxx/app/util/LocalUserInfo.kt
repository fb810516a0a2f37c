package com.dratalio.zsyte.xxx.app.util

import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.data.response.UserInfo

/**
 * The logged-in user, stored by LoginActivity as JSON under "user_info"; null when nobody is logged in.
 */
fun localUserInfo(): UserInfo? {
    val json = mmkv.getString("user_info", "")
    return if (json.isNullOrEmpty()) null else GsonUtil.fromJson(json, UserInfo::class.java)
}
