package com.dratalio.zsyte.xxx.app.util

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares a web page to WeChat through its SDK: shareWeb to a chat, shareWxCircleWeb to Moments.
 */
object WxShareUtils {

    fun shareWeb(activity: Activity, appId: String, url: String, title: String, desc: String, thumb: Bitmap?) =
        share(activity, appId, url, title, desc, thumb, SendMessageToWX.Req.WXSceneSession)

    fun shareWxCircleWeb(activity: Activity, appId: String, url: String, title: String, desc: String, thumb: Bitmap?) =
        share(activity, appId, url, title, desc, thumb, SendMessageToWX.Req.WXSceneTimeline)

    private fun share(activity: Activity, appId: String, url: String, title: String, desc: String, thumb: Bitmap?, scene: Int): Boolean {
        val api = WXAPIFactory.createWXAPI(activity, appId)
        api.registerApp(appId)
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title
        msg.description = desc
        // The SDK refuses thumbnails over its size limit, so the picture is scaled down first.
        if (thumb != null) msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true))
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        return api.sendReq(req)
    }
}
