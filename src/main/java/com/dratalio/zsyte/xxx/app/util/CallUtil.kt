package com.dratalio.zsyte.xxx.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object CallUtil {

    /**
     * Calls the number; callers ask for CALL_PHONE before they get here.
     */
    fun callPhone(context: Context?, phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }
}
