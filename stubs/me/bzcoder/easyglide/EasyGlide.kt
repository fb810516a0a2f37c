// Stand-in for me.bzcoder.easyglide (not served by any registry here): the image loads the app
// calls, handed on to Glide.
package me.bzcoder.easyglide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object EasyGlide {

    fun ImageView.loadImage(context: Context, url: String?) {
        Glide.with(context).load(url).into(this)
    }

    /**
     * Loads [url] cropped with corners of [radius] px, inset by [margin] px; [placeHolder] shows
     * while loading and when the load fails (0 for none).
     */
    fun ImageView.loadRoundCornerImage(context: Context, url: String?, radius: Int = 40, margin: Int = 0, placeHolder: Int = 0) {
        setPadding(margin, margin, margin, margin)
        Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder)
            .transform(CenterCrop(), RoundedCorners(radius)).into(this)
    }

    @JvmName("loadRoundCornerImageInto")
    fun loadRoundCornerImage(imageView: ImageView, context: Context, url: String?, radius: Int = 40, margin: Int = 0, placeHolder: Int = 0) =
        imageView.loadRoundCornerImage(context, url, radius, margin, placeHolder)
}
