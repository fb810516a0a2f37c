/*
 * Keeps a user's session record: the token, its expiry, identity fields and an Int type, all
 * mutable with defaults.
 */
package com.dratalio.zsyte.xxx.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo (var token: String = "",
                     var token_expire: String = "",
                     var user_id: String = "",
                     var avatar: String = "" ,
                     var mobile: String = "" ,
                     var username: String = "" ,
                     var type: Int = 0) : Parcelable  {
}
